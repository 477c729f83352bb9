/*
 * Carries the new avatar image URL, which can be set only through the constructor because there is
 * no setter.
 */
package com.mimenia.network.eventbus;

/**
 * 用户头像更新
 * */
public class UpdateUserHeaderImageEvent {
    private String imageUrl;

    public UpdateUserHeaderImageEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
