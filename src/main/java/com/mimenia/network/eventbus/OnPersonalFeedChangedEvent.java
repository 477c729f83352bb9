/*
 * Lombok adds accessors and a no-argument constructor, where firstRelease defaults to false.
 */
package com.mimenia.network.eventbus;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 动态改变
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OnPersonalFeedChangedEvent {
    private boolean firstRelease;
}
