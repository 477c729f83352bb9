package com.mimenia.network.eventbus;

/**
 * 圈子有新消息提示
 * */
public class ShowNewCircleHintEvent {
}
