package com.mimenia.network.eventbus;

/**
 * 登录成功
 * */
public class LoginSuccessEvent {
}
