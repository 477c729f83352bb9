/*
 * Carries the new background image URL, which can be set only through the constructor because
 * there is no setter.
 */
package com.mimenia.network.eventbus;

/**
 * 用户背景图更新
 * */
public class UpdateUserBgImageEvent {
    private String imageUrl;

    public UpdateUserBgImageEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
