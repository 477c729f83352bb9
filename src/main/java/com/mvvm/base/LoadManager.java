package com.mvvm.base;

import android.view.View;

/** Loading-state helper of a screen: showSuccess() puts the screen's content on show. */
public class LoadManager {

    private final View content;

    public LoadManager(View content) {
        this.content = content;
    }

    public void showSuccess() {
        content.setVisibility(View.VISIBLE);
    }
}
