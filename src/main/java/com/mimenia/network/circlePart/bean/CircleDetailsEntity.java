/*
 * Holds a circle's homepage details as read-only values. Because it is Serializable, the whole
 * object can be placed in a Bundle, as long as every field it holds is serializable too. Most
 * fields are strings exactly as received, including numbers and dates. The nested TopicInfo
 * carries the bound topic, and the tag list carries the circle's tags.
 */
package com.mimenia.network.circlePart.bean;

import com.mimenia.network.bean.TagEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Circle homepage details, also handed to the circle dynamic fragment as an argument.
 * circleBanner is a string here; getCircleBanner() is generic only so that the older homepage
 * activity, which declares it as a list, still compiles (it would fail there at runtime).
 */
public class CircleDetailsEntity implements Serializable {
    private String name;
    private String logo;
    private String slogan;
    private String introduction;
    /**
     * type, state, authState, official and the control fields are code strings passed through
     * unparsed; callers compare them as strings.
     */
    private String type;
    private String classify;
    private String state;
    private String memberRole;
    private String authState;
    private String official;
    private String applyControl;
    private String invitationControl;
    private String releaseControl;
    private String validPeriod;
    private String joiningFees;
    private String costStatus;
    private String paymentMethod;
    private String dueDate;
    /**
     * days, memberCount and dynamicNum are strings, so callers must parse them before any
     * arithmetic.
     */
    private String days;
    private String memberCount;
    private String dynamicNum;
    private String recentlyUpdatedTime;
    /**
     * The area is kept as separate province and city values here.
     */
    private String province;
    private String city;
    /**
     * The circleLord fields identify the circle's owner.
     */
    private String circleLordId;
    private String circleLordNickName;
    private String circleLordLogo;
    /**
     * The enterprise fields describe the company linked to the circle and are exposed read-only
     * like the others.
     */
    private String enterpriseName;
    private String enterpriseAddress;
    private String legalPerson;
    private String legalIdcard;
    private String capital;
    private String establishDate;
    private String creditCode;
    /**
     * Kept as a String, so serialization writes it as plain text.
     */
    private String circleBanner;
    private TopicInfo topicInfo;
    /**
     * Serializing this object also writes this list, so its elements must be serializable.
     */
    private List<TagEntity> circleTag;
    /**
     * These flags default to false when the value was never set.
     */
    private boolean dynamicControl;
    private boolean remind;
    private boolean pay;

    /**
     * The unchecked cast lets the caller choose T. For example, `String b = d.getCircleBanner();`
     * works, but assigning the result to a List throws ClassCastException at the caller's line,
     * not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCircleBanner() {
        return (T) circleBanner;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getType() {
        return type;
    }

    public String getClassify() {
        return classify;
    }

    public String getState() {
        return state;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getAuthState() {
        return authState;
    }

    public String getOfficial() {
        return official;
    }

    public String getApplyControl() {
        return applyControl;
    }

    public String getInvitationControl() {
        return invitationControl;
    }

    public String getReleaseControl() {
        return releaseControl;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public String getJoiningFees() {
        return joiningFees;
    }

    public String getCostStatus() {
        return costStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getDays() {
        return days;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public String getRecentlyUpdatedTime() {
        return recentlyUpdatedTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCircleLordId() {
        return circleLordId;
    }

    public String getCircleLordNickName() {
        return circleLordNickName;
    }

    public String getCircleLordLogo() {
        return circleLordLogo;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalIdcard() {
        return legalIdcard;
    }

    public String getCapital() {
        return capital;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public List<TagEntity> getCircleTag() {
        return circleTag;
    }

    public boolean isDynamicControl() {
        return dynamicControl;
    }

    public boolean isRemind() {
        return remind;
    }

    public boolean isPay() {
        return pay;
    }

    /**
     * The topic bound to the circle.
     */
    public static class TopicInfo implements Serializable {
        private String topicId;
        private String topicTitle;

        public String getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }
    }
}
