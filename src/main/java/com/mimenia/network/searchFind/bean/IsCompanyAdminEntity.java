/*
 * Wraps one boolean admin flag, which is false until setIsAdmin is called.
 */
package com.mimenia.network.searchFind.bean;

public class IsCompanyAdminEntity {

    private boolean isAdmin;

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
}
