package com.mimenia.network.eventbus;

/**
 * 退出登录成功
 * */
public class ExitLoginSuccessEvent {
}
