package com.mimenia.network.circlePart.event;

/**
 * desc   :结束圈子设置界面消息
 */

public class FinishCircleSettingEvent {
}
