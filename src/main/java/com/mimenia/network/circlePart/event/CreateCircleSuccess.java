package com.mimenia.network.circlePart.event;

/**
 * desc   :创建成功事件
 */

public class CreateCircleSuccess {
}
