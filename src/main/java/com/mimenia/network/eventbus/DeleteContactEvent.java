package com.mimenia.network.eventbus;

/**
 * IM 删除联系人
 * */
public class DeleteContactEvent {
}
