/*
 * Read-only company header record holding id, name, logo, address, certification state and
 * introduction as strings. It is Serializable, so the whole record can be put into an Intent extra
 * or Bundle.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * Company homepage header. authState "1" means the company is certified.
 */
public class CompanyBaseInfo implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String address;
    /**
     * Any value other than "1", including null, is not the certified state.
     */
    private String authState;
    private String introduction;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getAuthState() {
        return authState;
    }

    public String getIntroduction() {
        return introduction;
    }
}
