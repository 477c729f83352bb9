/*
 * Wraps one follow-state value, kept as a String, which is read and written through its accessor
 * pair.
 */
package com.mimenia.network.personalCenter.bean;

public class AttentionStateEntity {

    /**
     * 关注状态
     */
    private String attentionState;

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }
}
