/*
 * Immutable event value pairing an id with a follow flag, both set once in the constructor and
 * only read back through getters.
 */
package com.mimenia.network.globalsearch.even;

public class UpdateAttentionListener {

    private final String dynamicId;
    private final boolean attention;


    public UpdateAttentionListener(String dynamicId, boolean attention) {
        this.dynamicId = dynamicId;
        this.attention = attention;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public boolean isAttention() {
        return attention;
    }
}
