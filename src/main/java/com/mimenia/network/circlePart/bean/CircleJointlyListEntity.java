/*
 * Holds one circle entry from the jointly (allied) circle lists, read-only, and is Serializable so
 * that it can be passed as an extra.
 */
package com.mimenia.network.circlePart.bean;

import java.io.Serializable;

/**
 * A circle in the jointly (allied) circle lists. relieveControl tells whether the alliance
 * may be dissolved.
 */
public class CircleJointlyListEntity implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String authState;
    private String type;
    private String state;
    private String memberRole;
    /**
     * Read through getRelieveControl, not an is-prefixed getter, and false when the value was
     * never set.
     */
    private boolean relieveControl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAuthState() {
        return authState;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public boolean getRelieveControl() {
        return relieveControl;
    }
}
