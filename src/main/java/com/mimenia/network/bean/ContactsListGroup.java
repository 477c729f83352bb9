/*
 * Pairs a shortpin string with a list of UserContact entries.
 */
package com.mimenia.network.bean;

import java.util.List;

public class ContactsListGroup {
    private String shortpin;
    /**
     * The list reference is stored and returned as given, so changes made through getUsers alter
     * this object.
     */
    private List<UserContact> users;

    public String getShortpin() {
        return shortpin;
    }

    public void setShortpin(String shortpin) {
        this.shortpin = shortpin;
    }

    public List<UserContact> getUsers() {
        return users;
    }

    public void setUsers(List<UserContact> users) {
        this.users = users;
    }
}
