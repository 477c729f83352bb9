/*
 * Holds a single opt string, read only through its getter.
 */
package com.mimenia.network.messagePart.bean;

public class MessageRealEntity {
    private String opt;

    public String getOpt() {
        return opt;
    }
}
