package com.mimenia.network.eventbus;

/**
 * 更新账单页面数据
 * */
public class UpdateBillEvent {
}
