/*
 * Immutable pair of the searched word and the section type, set once in the constructor and read
 * back through the two getters.
 */
package com.mimenia.network.searchFind.bean;

/**
 * Title row opening a search section.
 */
public class SearchTypeTitleEntity {
    private String searchWord;
    private String searchType;

    public SearchTypeTitleEntity(String searchWord, String searchType) {
        this.searchWord = searchWord;
        this.searchType = searchType;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getSearchType() {
        return searchType;
    }
}
