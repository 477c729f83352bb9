/*
 * Holds a single id string, exposed only through its getter.
 */
package com.mimenia.network.loginRegisterPart.entity;

public class OpenInstallDataEntity {
    private String id;

    public String getId() {
        return id;
    }
}
