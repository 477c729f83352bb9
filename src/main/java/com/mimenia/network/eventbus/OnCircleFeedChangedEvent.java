/*
 * Lombok generates a getter, a setter and a constructor taking circleId, then firstRelease.
 */
package com.mimenia.network.eventbus;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * 圈子动态改变
 */
@Getter
@Setter
@AllArgsConstructor
public class OnCircleFeedChangedEvent {
    private String circleId;
    private boolean firstRelease;
}
