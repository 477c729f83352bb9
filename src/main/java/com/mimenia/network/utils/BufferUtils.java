/*
 * Keeps one inflated loading view with a rotating image in static fields; the constructor fills
 * them, and the static show() and hide() start and stop the animation.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.mimenia.network.R;

public class BufferUtils {
    /**
     * Static: the constructor must run before show() or hide(), and a new construction replaces
     * the shared view.
     */
    public static Context context;
    public static View view;
    public static ImageView iv;
    public BufferUtils(Context context) {
        this.context=context;
        // Inflated without a parent, so it is only visible after a caller adds BufferUtils.view to
        // a layout.
        view=LayoutInflater.from(context).inflate(R.layout.item_buffer_show,null);
        iv=view.findViewById(R.id.iv);
    }

    public static void show(){
        view.setVisibility(View.VISIBLE);
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.buffer_retate);
        //添加匀速效果
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        //使用ImageView显示动画
        iv.startAnimation(animation);
    }

    public static void hide(){
        view.setVisibility(View.GONE);
        iv.clearAnimation();
    }
}
