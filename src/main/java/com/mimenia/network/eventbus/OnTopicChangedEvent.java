/*
 * Lombok generates accessors and the only constructor, which requires firstRelease.
 */
package com.mimenia.network.eventbus;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * 话题改变
 */
@Getter
@Setter
@AllArgsConstructor
public class OnTopicChangedEvent {
    private boolean firstRelease;
}
