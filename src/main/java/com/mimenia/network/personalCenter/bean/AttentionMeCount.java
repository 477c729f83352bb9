/*
 * Carries a single count value as a String, read and written through one getter and setter pair.
 */
package com.mimenia.network.personalCenter.bean;

public class AttentionMeCount {

    private String attentionMeCount;

    public String getAttentionMeCount() {
        return attentionMeCount;
    }

    public void setAttentionMeCount(String attentionMeCount) {
        this.attentionMeCount = attentionMeCount;
    }
}
