package com.mimenia.network.eventbus;

/**
 * 添加或修改用户账单记录
 * */
public class AddAndChangeUserRecordEvent {
}
