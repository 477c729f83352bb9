package com.mimenia.network.companyCenter.bean;

/**
 * A company the user belongs to.
 */
public class UserOrganizationsInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
