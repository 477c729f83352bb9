/*
 * Carries no fields or state; its only member is a no-argument constructor.
 */
package com.mimenia.network.searchFind.bean;

public class SearchResultEmptyEntity {

    public SearchResultEmptyEntity() {
    }
}
