/*
 * Read-only pair of strings, circleType and memberRole, each null when unset.
 */
package com.mimenia.network.bean;

public class MemberRoleEntity {
    private String circleType;
    private String memberRole;

    public String getCircleType() {
        return circleType;
    }

    public String getMemberRole() {
        return memberRole;
    }
}
