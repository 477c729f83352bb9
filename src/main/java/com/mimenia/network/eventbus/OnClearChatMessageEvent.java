/*
 * Empty event type; its class alone is the signal, and it carries no data.
 */
package com.mimenia.network.eventbus;

public class OnClearChatMessageEvent {
}
