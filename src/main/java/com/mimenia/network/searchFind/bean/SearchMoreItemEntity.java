package com.mimenia.network.searchFind.bean;

/**
 * "See more" row closing a search section; searchType names the section.
 */
public class SearchMoreItemEntity {
    private String searchType;

    public SearchMoreItemEntity(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchType() {
        return searchType;
    }
}
