/*
 * The circle a post belongs to. Serializable, so it can be put into an Intent or a Bundle whole.
 */
package com.mimenia.network.personalCenter.bean;

import java.io.Serializable;

public class DynamicBelongCircle implements Serializable {
    private String belongId;
    private String belongLogo;
    private String belongName;
    private String circleType;

    /**
     * Arguments come as id, name, logo, not in field order. circleType is left null, and no member
     * here sets it.
     */
    public DynamicBelongCircle(String belongId, String belongName, String belongLogo) {
        this.belongId = belongId;
        this.belongName = belongName;
        this.belongLogo = belongLogo;
    }

    public String getBelongId() {
        return belongId;
    }

    public String getBelongLogo() {
        return belongLogo;
    }

    public String getBelongName() {
        return belongName;
    }

    public String getCircleType() {
        return circleType;
    }
}
