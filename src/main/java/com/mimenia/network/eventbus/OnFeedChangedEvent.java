package com.mimenia.network.eventbus;

import lombok.NoArgsConstructor;

/**
 * 动态改变
 */
@NoArgsConstructor
public class OnFeedChangedEvent {
}
