/*
 * Carries a count of entries not yet reviewed, kept as a string such as "30" and not parsed here.
 */
package com.mimenia.network.circlePart.bean;

public class CircleNotAuditCountEntity {

    /**
     * notReviewedCount : 30
     */
    private String notReviewedCount;

    public String getNotReviewedCount() {
        return notReviewedCount;
    }

    public void setNotReviewedCount(String notReviewedCount) {
        this.notReviewedCount = notReviewedCount;
    }
}
