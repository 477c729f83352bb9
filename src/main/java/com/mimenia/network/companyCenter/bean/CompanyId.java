package com.mimenia.network.companyCenter.bean;

/**
 * Id of a company that was just created or changed.
 */
public class CompanyId {
    private String id;

    public String getId() {
        return id;
    }
}
