/*
 * One circle home page banner: the image address to show and the id of the circle that tapping the
 * banner leads to.
 */
package com.mimenia.network.circlePart.bean;

/**
 * 圈子主页广告banner
 */
public class CircleMainBannerEntity {
    /*    点击跳转的圈子ID*/
    private String circleId;
    /*    图片地址*/
    private String url;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
