package com.mimenia.network.companyCenter.bean;

/**
 * Toggle result: state "1" is on (liked, pinned), "0" off.
 */
public class StateEntity {
    private String state;

    public String getState() {
        return state;
    }
}
