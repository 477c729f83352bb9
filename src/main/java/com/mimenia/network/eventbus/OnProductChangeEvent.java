package com.mimenia.network.eventbus;

import lombok.NoArgsConstructor;

/**
 * 产品改变
 */
@NoArgsConstructor
public class OnProductChangeEvent {
}
