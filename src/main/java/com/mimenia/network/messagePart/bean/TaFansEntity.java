/*
 * Plain data holder for one fan entry, with all nine fields stored as Strings and returned
 * unchanged by their getters. Its fields match those of TaAttentionEntity except that it has no
 * attentionId, so code copying between the two must leave that value out.
 */
package com.mimenia.network.messagePart.bean;

public class TaFansEntity {

    /**
     * Kept as a String, so no date parsing or ordering happens here; any sort by time needs the
     * caller to parse it.
     */
    private String attentionTime;
    private String authState;
    private String experienceName;
    private String headerImg;
    /**
     * Held as text like the other flags, so callers test it by string comparison; it is null if
     * never set.
     */
    private String isMutualConcern;
    private String nickName;
    private String official;
    private String professionName;
    private String userId;

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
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

    public String getExperienceName() {
        return experienceName;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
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
}
