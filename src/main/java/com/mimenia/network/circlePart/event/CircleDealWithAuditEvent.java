package com.mimenia.network.circlePart.event;

/**
 * desc   :圈子处理审核消息
 */

public class CircleDealWithAuditEvent {
}
