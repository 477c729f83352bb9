/*
 * Holds one String setting which, per its field comment, says whether the fans list is visible.
 */
package com.mimenia.network.personalCenter.bean;

public class AttFansControlEntity {

    private String fansAttentControl;//粉丝列表是否可见

    public String getFansAttentControl() {
        return fansAttentControl;
    }

    public void setFansAttentControl(String fansAttentControl) {
        this.fansAttentControl = fansAttentControl;
    }
}
