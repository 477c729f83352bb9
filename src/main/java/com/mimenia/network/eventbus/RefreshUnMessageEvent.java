package com.mimenia.network.eventbus;

/**
 * 刷新未读消息数
 * */
public class RefreshUnMessageEvent {
}
