package com.mimenia.network.eventbus;

/**
 * 关闭账单页面
 * */
public class CloseBillActivityEvent {
}
