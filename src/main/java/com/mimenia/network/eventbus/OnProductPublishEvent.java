package com.mimenia.network.eventbus;

import lombok.NoArgsConstructor;

/**
 * 发布了产品
 */
@NoArgsConstructor
public class OnProductPublishEvent {
}
