/*
 * Mutable draft of a post: text, media files, the chosen place, topic, visibility, mentioned
 * friends and target circles. Each part has its own setter, so a screen can fill the draft step by
 * step. Feed itself does not implement Serializable, unlike its nested FriendsBean, so a whole
 * Feed cannot go through Java serialization.
 */
package com.mimenia.network.companyCenter.bean;

import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import java.io.Serializable;
import java.util.List;

/**
 * A post being published or kept as a draft. abscissa is the latitude and ordinate the
 * longitude of the chosen place; viewRights "1" is public, "2" limited to the chosen circles.
 */
public class Feed {
    private String content;
    private List<Resource> files;
    /**
     * These doubles default to 0.0, so a draft with no place reads latitude 0 and longitude 0,
     * while the unset string place fields stay null.
     */
    private double abscissa;
    private double ordinate;
    private String province;
    private String city;
    private String address;
    private String topicTitle;
    private String viewRights;
    /**
     * Has a getter but no setter, so it stays null unless something writes the field directly.
     */
    private String area;
    /**
     * Write-only here: setTopicId stores it and no getter reads it back.
     */
    private String topicId;
    /**
     * Setters store the list reference they are given, so later changes to the caller's list show
     * up in the draft.
     */
    private List<FriendsBean> friends;
    /**
     * Circles the post is shown in; these matter when viewRights is "2".
     */
    private List<DynamicBelongCircle> dynamicAscriptions;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Resource> getFiles() {
        return files;
    }

    public void setFiles(List<Resource> files) {
        this.files = files;
    }

    public double getAbscissa() {
        return abscissa;
    }

    public void setAbscissa(double abscissa) {
        this.abscissa = abscissa;
    }

    public double getOrdinate() {
        return ordinate;
    }

    public void setOrdinate(double ordinate) {
        this.ordinate = ordinate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getViewRights() {
        return viewRights;
    }

    public void setViewRights(String viewRights) {
        this.viewRights = viewRights;
    }

    public String getArea() {
        return area;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
    }

    public void setDynamicAscriptions(List<DynamicBelongCircle> dynamicAscriptions) {
        this.dynamicAscriptions = dynamicAscriptions;
    }

    /**
     * A friend mentioned (@) in the post.
     */
    public static class FriendsBean implements Serializable {
        private String friendId;
        private String friendName;

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getFriendName() {
            return friendName;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }
    }
}
