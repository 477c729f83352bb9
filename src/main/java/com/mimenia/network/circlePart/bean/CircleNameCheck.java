package com.mimenia.network.circlePart.bean;

/**
 * Circle name check; result is true when the name is already taken.
 */
public class CircleNameCheck {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
