package com.mimenia.network.circlePart.bean;

/**
 * 退出圈子成功
 */
public class ExitCircleSuccess {
}
