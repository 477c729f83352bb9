/*
 * Holds one entry of a followed-users list as nine String fields, each with a plain getter and
 * setter. No field is validated, parsed or defaulted, so any of them may be null until set. The
 * fields match those of PersonFansEntity name for name, so code that fills one class can fill the
 * other the same way.
 */
package com.mimenia.network.personalCenter.bean;

public class AttentionListEntity {

    private String attentionId;
    /**
     * Stored unparsed, so any date or time handling is up to the caller.
     */
    private String attentionTime;
    /**
     * Kept as text rather than an enum, so callers compare string values to read the state.
     */
    private String authState;
    private String headerImg;
    /**
     * A String, not a boolean, so a caller must match its text to decide whether the follow is
     * mutual.
     */
    private String isMutualConcern;
    private String nickName;
    private String professionName;
    private String userId;
    private String experienceName;

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public String getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(String attentionTime) {
        this.attentionTime = attentionTime;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getIsMutualConcern() {
        return isMutualConcern;
    }

    public void setIsMutualConcern(String isMutualConcern) {
        this.isMutualConcern = isMutualConcern;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }
}
