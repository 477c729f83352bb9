/*
 * Read-only link string and signIn flag; the flag is false when unset.
 */
package com.mimenia.network.bean;

public class UserSignInEntity {
    private String link;
    private boolean signIn;

    public String getLink() {
        return link;
    }

    public boolean isSignIn() {
        return signIn;
    }
}
