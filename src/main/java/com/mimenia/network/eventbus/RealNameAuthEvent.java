package com.mimenia.network.eventbus;

/**
 * 实名认证页面结束
 * */
public class RealNameAuthEvent {
}
