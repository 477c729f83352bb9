package com.mimenia.network.eventbus;

/**
 * 刷新雇员列表
 * */
public class UpdateEmployeeStateEvent {
}
