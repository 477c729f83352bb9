/*
 * Serializable holder for one group chat member's data: plain getters and setters with no logic.
 * It mixes int identifiers (id, teamId, memberId) with string values such as nickName, memberNick,
 * role, top, noDisturb, phone and easemobCode. Being Serializable, an instance can be put into an
 * Intent extra or a Bundle as a whole. Setters store whatever they receive, with no checks on
 * role, top or noDisturb values.
 */
package com.mimenia.network.bean;

import java.io.Serializable;

public class GroupChatMumberInfo implements Serializable{

    private String headerImg;
    /**
     * id and memberId are separate fields; nothing here keeps them consistent, and each reads 0
     * until set.
     */
    private int id;
    private String createTime;
    private String easemobCode;
    /**
     * teamId is an int, so an unset team reads 0 rather than null.
     */
    private int teamId;
    private String nickName;
    private String noDisturb;
    private int memberId;
    private String top;
    private String role;
    private String phone;

    public String getMemberNick() {
        return memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    /**
     * memberNick is a separate value from nickName; neither getter falls back to the other when
     * one is null.
     */
    private String memberNick;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEasemobCode() {
        return easemobCode;
    }

    public void setEasemobCode(String easemobCode) {
        this.easemobCode = easemobCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(String noDisturb) {
        this.noDisturb = noDisturb;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }
}
