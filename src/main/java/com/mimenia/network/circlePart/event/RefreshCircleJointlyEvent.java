package com.mimenia.network.circlePart.event;

/**
 * desc   :刷新圈子列表事件
 */

public class RefreshCircleJointlyEvent {
}
