package com.mimenia.network.eventbus;

import lombok.NoArgsConstructor;

/**
 * 个人产品改变
 */
@NoArgsConstructor
public class OnPersonalProductChangeEvent {
}
