/*
 * Holds one record as plain mutable data: the post's content, publisher, location, counters,
 * flags, attached files, comments, reminded users, owning circles and vote, plus fields such as
 * slogan, member count, join state and apply control. Apart from storing and returning values the
 * class has no logic, so fields start at Java defaults: null for references, false for booleans
 * and 0 for memberCount. Most counts and times are strings and must be parsed before any
 * arithmetic. A few accessors break the plain get/set pattern: the location getters return Object,
 * isDelete has two accessor pairs, and the files list goes through getFile and setFile.
 */
package com.mimenia.network.homepage.bean;

import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;

import java.util.List;

public class DynamicListEntity {

    private String address;
    private String likeCount;
    private boolean like;
    /**
     * Declared String and written through setCity(String), but getCity returns it as Object, so
     * callers need a cast to use String methods; province and area behave the same way.
     */
    private String city;
    private String content;
    private String province;
    private String publisherLogo;
    private String id;
    private String area;
    /**
     * Read by both isIsDelete and isDelete, and written by both setIsDelete and setDelete; because
     * they share this one field, each pair sees the other's writes.
     */
    private boolean isDelete;
    private String userId;
    private String commentCount;
    private String viewRights;
    private String createTime;
    private String publisherName;
    private boolean collect;
    private String abscissa;
    private String ordinate;
    private List<String> likeImg;
    /**
     * Uses RemindUsers from the shared bean package, not the nested RemindUsersBean of
     * Attention2Entity, so lists from the two classes can't be swapped without converting each
     * element.
     */
    private List<RemindUsers> remindUsers;
    private List<CommentTextListEntity> comments;
    /**
     * Reached only through getFile and setFile.
     */
    private List<Resource> dynamicFiles;
    private String type;
    private String originalRights;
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
    private String releaseName;
    private String applyControl;
    private String updateTime;
    private String joinState;
    private String realAuth;
    /**
     * The only int counter in the class, so it reads 0 when never set; the other counts are
     * strings.
     */
    private int memberCount;
    private String slogan;
    private String collectCount;
    private String official;
    private String total;
    private String top;
    private VoteData voting;
private String dynamicSource;

    public String getDynamicSource() {
        return dynamicSource;
    }

    public void setDynamicSource(String dynamicSource) {
        this.dynamicSource = dynamicSource;
    }

    public VoteData getVoting() {
        return voting;
    }

    public void setVoting(VoteData voting) {
        this.voting = voting;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    /**
     * Kept as text like the other counts, so comparing it with a number requires parsing first.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getCircleClassify() {
        return circleClassify;
    }

    public void setCircleClassify(String circleClassify) {
        this.circleClassify = circleClassify;
    }

    public List<CommentTextListEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentTextListEntity> comments) {
        this.comments = comments;
    }

    public List<RemindUsers> getRemindUsers() {
        return remindUsers;
    }

    public void setRemindUsers(List<RemindUsers> remindUsers) {
        this.remindUsers = remindUsers;
    }

    public String getOrdinate() {
        return ordinate;
    }

    public void setOrdinate(String ordinate) {
        this.ordinate = ordinate;
    }

    /**
     * The return type is Object, but only Strings can be stored, so casting the result to String
     * can't fail here; a null result stays null after the cast.
     */
    public Object getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * A string, so showing one more like after a tap means parsing, adding one and storing the
     * result back, for example "7" becomes "8".
     */
    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getOriginalRights() {
        return originalRights;
    }

    public void setOriginalRights(String originalRights) {
        this.originalRights = originalRights;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setVisits(String visits) {
        this.visits = visits;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    /**
     * Same as getCity: it returns an Object over a String field.
     */
    public Object getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(String realAuth) {
        this.realAuth = realAuth;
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



    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * Same as getCity: it returns an Object over a String field, null until setArea runs.
     */
    public Object getArea() {
        return area;
    }

    public void setArea(String area) {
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

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public String getApplyControl() {
        return applyControl;
    }

    public void setApplyControl(String applyControl) {
        this.applyControl = applyControl;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * Returns the same value as isDelete(), since both read the single isDelete field.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Returns 0 both when the count is zero and when it was never set; the two cases can't be told
     * apart.
     */
    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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



    public String getViewRights() {
        return viewRights;
    }

    public void setViewRights(String viewRights) {
        this.viewRights = viewRights;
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

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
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
     * Null until setLikeImg runs; otherwise it returns the stored list itself, not a copy.
     */
    public List<String> getLikeImg() {
        return likeImg;
    }

    public void setLikeImg(List<String> likeImg) {
        this.likeImg = likeImg;
    }

    /**
     * A second getter for the isDelete field, giving the same result as isIsDelete.
     */
    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Writes the same field as setIsDelete, so whichever of the two runs last decides the value.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * Returns the dynamicFiles list itself, so edits made by the caller change this entity's list.
     */
    public List<Resource> getFile() {
        return dynamicFiles;
    }

    /**
     * Stores the given list by reference, null included; later changes the caller makes to that
     * list show through getFile.
     */
    public void setFile(List<Resource> file) {
        this.dynamicFiles = file;
    }

    /**
     * Null until set; callers iterating the owning circles must check for null first.
     */
    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
    }

    public void setDynamicAscriptions(List<DynamicBelongCircle> dynamicAscriptions) {
        this.dynamicAscriptions = dynamicAscriptions;
    }

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    /**
     * Returns null when no topic id was set; topicTitle is kept in its own field and is not
     * derived from this id.
     */
    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
