package com.mimenia.network.eventbus;

/**
 * 实名认证成功
 * */
public class RealNameAuthSuccessEvent {
}
