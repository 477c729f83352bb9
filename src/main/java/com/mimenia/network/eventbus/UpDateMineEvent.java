package com.mimenia.network.eventbus;

/**
 * 个人信息改变
 */
public class UpDateMineEvent {
}
