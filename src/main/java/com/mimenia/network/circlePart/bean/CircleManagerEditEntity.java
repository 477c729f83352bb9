package com.mimenia.network.circlePart.bean;

/**
 * 圈子管理
 */
public class CircleManagerEditEntity {
}
