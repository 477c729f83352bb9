package com.mimenia.network.circlePart.event;

/**
 * desc   :圈子认证成功消息
 */

public class CircleAuthSuccessEvent {
}
