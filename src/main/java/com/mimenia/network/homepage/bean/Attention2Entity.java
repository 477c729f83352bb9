/*
 * Holds one post record as plain mutable data: text content, publisher details, location values,
 * counters, like, collect and delete flags, and lists of comments, files, reminded users and
 * owning circles. The class has no logic beyond storing and returning values, so fields keep Java
 * defaults until set: null for references and false for booleans. Counts and times are kept as
 * strings, so callers parse them before doing arithmetic or comparisons. Two nested classes give
 * the shapes for a reminded user entry and a file entry.
 */
package com.mimenia.network.homepage.bean;

import com.mimenia.network.bean.VoteData;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;

import java.util.List;

/**
 * With no explicit constructor, instances come from the implicit no-argument constructor, and
 * every field stays at its default until a setter runs.
 */
public class Attention2Entity {

    private String address;
    /**
     * Counts such as this one, commentCount, fansCount and visits are strings, so adding one means
     * parsing and storing the result back as text, for example "12" becomes "13".
     */
    private String likeCount;
    private boolean like;
    /**
     * Typed as Object, so getCity hands back whatever was stored and callers must check the
     * runtime type before use; province, setTime, area and originalRights follow the same rule.
     */
    private Object city;
    private String content;
    /**
     * A separate field from visits below. It is read by getSetVisits and written by setSetVisits,
     * while setVisits writes visits, so the two are easy to mix up.
     */
    private String setVisits;
    private Object province;
    private String publisherLogo;
    private String id;
    /**
     * Written by setSetTime; no method named setTime exists for it.
     */
    private Object setTime;
    private Object area;
    /**
     * Its accessors are isIsDelete and setIsDelete, and it stays false unless set.
     */
    private boolean isDelete;
    private String userId;
    private String commentCount;
    private String viewRights;
    private String createTime;
    private String publisherName;
    private boolean collect;
    /**
     * abscissa and ordinate are kept as text, so any numeric use needs parsing first.
     */
    private String abscissa;
    private String ordinate;
    /**
     * Lists stay null until their setter runs, so readers must handle null as well as an empty
     * list.
     */
    private List<String> likeImg;
    private List<RemindUsersBean> remindUsers;
    private List<CommentTextListEntity> comments;
    /**
     * Read only through getFile and written only through setDynamicFiles; no other method touches
     * it.
     */
    private List<Resource> dynamicFiles;
    private String type;
    private Object originalRights;
    private String publisherId;
    private String topicId;
    private String circleType;
    private String topicTitle;
    private String fansCount;
    private String circleClassify;
    private String publishTime;
    private String attentionState;
    private String visits;
    private List<DynamicBelongCircle> dynamicAscriptions;
    private VoteData voting;
    private String realAuth;

    private String official;
    /**
     * Returns the stored reference itself, so changes made to the returned VoteData show up in
     * this entity; null when no vote was set.
     */
    public VoteData getVoting() {
        return voting;
    }

    public void setVoting(VoteData voting) {
        this.voting = voting;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getCircleClassify() {
        return circleClassify;
    }

    public void setCircleClassify(String circleClassify) {
        this.circleClassify = circleClassify;
    }

    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
    }

    public void setDynamicAscriptions(List<DynamicBelongCircle> dynamicAscriptions) {
        this.dynamicAscriptions = dynamicAscriptions;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(String realAuth) {
        this.realAuth = realAuth;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public String getOrdinate() {
        return ordinate;
    }

    public void setOrdinate(String ordinate) {
        this.ordinate = ordinate;
    }

    /**
     * Returns the raw Object set earlier; a caller that expects text must cast or convert it and
     * must guard against null.
     */
    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public Object getOriginalRights() {
        return originalRights;
    }

    public void setOriginalRights(Object originalRights) {
        this.originalRights = originalRights;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVisits() {
        return visits;
    }

    /**
     * Writes the visits field, not the field named setVisits.
     */
    public void setVisits(String visits) {
        this.visits = visits;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getSetTime() {
        return setTime;
    }

    public void setSetTime(Object setTime) {
        this.setTime = setTime;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * False when never set, because the field is a primitive boolean.
     */
    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * The getter keeps the doubled prefix, and no isDelete method exists in this class, so callers
     * must use this name.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Reads the setVisits field; use getVisits for the visits value.
     */
    public String getSetVisits() {
        return setVisits;
    }

    public void setSetVisits(String setVisits) {
        this.setVisits = setVisits;
    }

    public String getViewRights() {
        return viewRights;
    }

    public void setViewRights(String viewRights) {
        this.viewRights = viewRights;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getAbscissa() {
        return abscissa;
    }

    public void setAbscissa(String abscissa) {
        this.abscissa = abscissa;
    }

    /**
     * Returns the list itself, so adding or removing entries through the result changes this
     * entity's list.
     */
    public List<String> getLikeImg() {
        return likeImg;
    }

    public void setLikeImg(List<String> likeImg) {
        this.likeImg = likeImg;
    }

    public List<RemindUsersBean> getRemindUsers() {
        return remindUsers;
    }

    public void setRemindUsers(List<RemindUsersBean> remindUsers) {
        this.remindUsers = remindUsers;
    }

    public List<CommentTextListEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentTextListEntity> comments) {
        this.comments = comments;
    }

    /**
     * Reads dynamicFiles under a different name from its setter setDynamicFiles, so callers must
     * use getFile to see what setDynamicFiles stored.
     */
    public List<Resource> getFile() {
        return dynamicFiles;
    }

    public void setDynamicFiles(List<Resource> dynamicFiles) {
        this.dynamicFiles = dynamicFiles;
    }

    /**
     * One entry of the remindUsers list, holding a nickname and a user id, both null until set.
     */
    public static class RemindUsersBean {

        private String nickName;
        private String userId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Describes one file entry: URLs for the file and its cover, its type, and width and height as
     * text, plus numeric id and dynamicId.
     */
    public static class DynamicFilesBean {

        private String coverUrl;
        /**
         * An int, so it reads 0 when never set; the same holds for id.
         */
        private int dynamicId;
        /**
         * Width and height are strings, so layout code must parse them, for example "1080" to
         * 1080, before working out an aspect ratio.
         */
        private String fileHeight;
        private String fileUrl;
        private int id;
        private String fileType;
        private String fileWidth;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getFileHeight() {
            return fileHeight;
        }

        public void setFileHeight(String fileHeight) {
            this.fileHeight = fileHeight;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileWidth() {
            return fileWidth;
        }

        public void setFileWidth(String fileWidth) {
            this.fileWidth = fileWidth;
        }
    }
}
