/*
 * The id and name of a company, both read-only and null unless filled from outside.
 */
package com.mimenia.network.personalCenter.bean;

public class CompanyBriefInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
