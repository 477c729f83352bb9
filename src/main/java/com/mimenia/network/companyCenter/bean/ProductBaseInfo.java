package com.mimenia.network.companyCenter.bean;

/**
 * Id of a product that was just saved.
 */
public class ProductBaseInfo {
    private String id;

    public String getId() {
        return id;
    }
}
