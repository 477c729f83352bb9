package com.mimenia.network.circlePart.bean;

/**
 * Message returned after handling a join application.
 */
public class ResultEntity {
    private String result;

    public String getResult() {
        return result;
    }
}
