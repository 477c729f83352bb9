package com.mimenia.network.circlePart.event;

/**
 * desc   :主页显示指定fragment页消息
 */

public class MainShowPageEvent {
}
