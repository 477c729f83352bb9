package com.mimenia.network.circlePart.event;

/**
 * desc   :刷新用户加入圈子列表事件
 */

public class UpdateUserCircleListEvent {
}
