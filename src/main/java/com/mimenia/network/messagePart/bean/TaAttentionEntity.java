/*
 * Plain data holder for one followed user, with every field stored as a String exactly as it is
 * set. That includes flag-like values such as the mutual-follow and official markers, so callers
 * compare text rather than booleans. It carries the same user fields as TaFansEntity plus
 * attentionId, and no method changes or checks a value.
 */
package com.mimenia.network.messagePart.bean;

public class TaAttentionEntity {

    /**
     * Kept alongside userId as a separate value; TaFansEntity has no counterpart to it.
     */
    private String attentionId;
    private String attentionTime;
    private String authState;
    private String headerImg;
    /**
     * A String, not a boolean, so a check on it must compare text; a null here means it was never
     * set.
     */
    private String isMutualConcern;
    private String nickName;
    private String official;
    private String professionName;
    private String userId;
    private String experienceName;

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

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
