/*
 * A credential file's URL and id. Only the id can be changed after the object is filled.
 */
package com.mimenia.network.personalCenter.bean;

public class PersonalCredentialsInfo {
    private String fileUrl;
    private String id;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
