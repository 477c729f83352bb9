/*
 * Holds one recommended dynamic entry as a plain mutable bean. Every field is private and reached
 * only through getters and setters, with no validation, parsing or derived values. Most counts,
 * times, ids and coordinates are kept as strings, the like, collect and deletion flags are
 * booleans, and the member count is an int. The file list and the circle list are stored and
 * returned by reference. A few accessors break the usual pattern: four location getters are typed
 * Object, the deletion flag has two accessor pairs, and the file list is reached through getFile
 * and setFile.
 */
package com.mimenia.network.homepage.bean;

import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with null strings and
 * lists, false flags and a member count of 0 until setters run.
 */
public class RecommendDynamicEntity {

    /**
     * Kept as text, like abscissa below; nothing here converts either to a number, so callers must
     * parse them and handle null or malformed values.
     */
    private String ordinate;//纵坐标
    private String city;//城市
    /**
     * Counts are strings, so an unset count reads as null rather than 0, and arithmetic needs
     * parsing first.
     */
    private String likeCount;//点赞次数
    private String originalRights;
    private String type;//分类
    private String content;//内容
    private String visits;//浏览量
    private String publisherId;//发布人id
    private String province;//省
    private String realAuth;//是否认证
    private String publisherLogo;//头像
    private String id;//动态ID
    private String fansCount;//粉丝数量
    private String area;//区
    private String publishTime;//发布时间
    private String address;//具体地址
    private String circleType;//圈子类型
    private String applyControl;//申请管控
    private String joinState;//加入圈子状态
    /**
     * Defaults to false, so an entity whose setter never ran reads as not liked; collect below
     * behaves the same way.
     */
    private boolean like;//点赞状态
    /**
     * Backs two accessor pairs, isIsDelete/setIsDelete and isDelete/setDelete, so writing through
     * one pair changes what the other reads.
     */
    private boolean isDelete;//是否已删除

    /**
     * Exposed as getFile and setFile rather than under its own name, so code that finds this list
     * by accessor name sees it as file.
     */
    private List<Resource> dynamicFiles;//动态文件
    /**
     * Unlike the string counts, this int cannot be null, so an unset value and a real zero both
     * read as 0.
     */
    private int memberCount;//加入人数


    private String collectCount;//收藏量

    private String updateTime;//更新时间
    private String commentCount;//评论数量
    private List<DynamicBelongCircle> dynamicAscriptions;
    private String userId;
    private List<String> likeImg;
    private boolean collect;
    private String abscissa;
    private String viewRights;
    private String createTime;
    private String publisherName;
    private String slogan;
    private String attentionState;

    public String getOrdinate() {
        return ordinate;
    }

    public void setOrdinate(String ordinate) {
        this.ordinate = ordinate;
    }

    /**
     * Declared as Object although the field is a String, so callers must cast or call toString to
     * use string methods; the same holds for getProvince, getArea and getAddress.
     */
    public Object getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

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

    public Object getAddress() {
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
     * Reads the same field as isDelete below, so both getters always return the same value.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }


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
     * Returns the stored list itself, so adding to or clearing the result changes this entity's
     * list; returns null if the list was never set.
     */
    public List<String> getLikeImg() {
        return likeImg;
    }

    public void setLikeImg(List<String> likeImg) {
        this.likeImg = likeImg;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * Returns the dynamicFiles reference directly, and setFile stores the caller's list without
     * copying, so later edits by the caller show through here.
     */
    public List<Resource> getFile() {
        return dynamicFiles;
    }

    public void setFile(List<Resource> file) {
        this.dynamicFiles = file;
    }

    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
    }

    /**
     * Stores the given list as is, null included, and the getter hands back that same reference.
     */
    public void setDynamicAscriptions(List<DynamicBelongCircle> dynamicAscriptions) {
        this.dynamicAscriptions = dynamicAscriptions;
    }

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }
}
