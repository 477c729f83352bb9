package com.mimenia.network.globalsearch.entity;

/**
 * A keyword from the user's search history.
 */
public class RecordsSearchEntity {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
