package com.mimenia.network.globalsearch.even;

/**
 * Carries a new search keyword to the search result pages.
 */
public class KeyWordListener {

    private final String keyWord;

    public KeyWordListener(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
