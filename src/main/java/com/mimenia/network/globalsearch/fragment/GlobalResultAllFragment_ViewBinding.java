/*
 * Connects a GlobalResultAllFragment to its layout: the constructor looks up each required view in
 * the source view, assigns it to the fragment's fields, and wires the four "more" rows to the
 * fragment's onViewClicked through debouncing click listeners. It keeps its own references to
 * those four clickable views so unbind can detach their listeners later. unbind nulls every field
 * it assigned and may run only once; a second call throws.
 */
package com.mimenia.network.globalsearch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

/**
 * Holds the bound fragment until unbind; a null target marks the binding as already cleared.
 */
public class GlobalResultAllFragment_ViewBinding implements Unbinder {
    private GlobalResultAllFragment target;
    private View userMoreView;
    private View topicMoreView;
    private View circleMoreView;
    private View dynamicMoreView;

    /**
     * Each lookup fails with an exception if the id is absent from source or the view has the
     * wrong type, so the layout must contain all sixteen views; the description string only
     * appears in that error message.
     */
    public GlobalResultAllFragment_ViewBinding(final GlobalResultAllFragment target, View source) {
        this.target = target;

        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
        // Clickable rows are fetched as a plain View first so the same reference can be cast into
        // the fragment field and also kept here for unbind.
        View view = Utils.findRequiredView(source, R.id.user_more, "field 'userMore' and method 'onViewClicked'");
        target.userMore = Utils.castView(view, R.id.user_more, "field 'userMore'", RelativeLayout.class);
        userMoreView = view;
        // Debouncing drops a click that follows another too quickly; all four rows call the same
        // onViewClicked, which receives the clicked view so it can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", ImageView.class);
        // The local view variable is reused for each clickable row, so its value is saved to the
        // matching field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.topic_more, "field 'topicMore' and method 'onViewClicked'");
        target.topicMore = Utils.castView(view, R.id.topic_more, "field 'topicMore'", RelativeLayout.class);
        topicMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.circle_more, "field 'circleMore' and method 'onViewClicked'");
        target.circleMore = Utils.castView(view, R.id.circle_more, "field 'circleMore'", RelativeLayout.class);
        circleMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
        target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
        target.next3 = Utils.findRequiredViewAsType(source, R.id.next3, "field 'next3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dynamic_more, "field 'dynamicMore' and method 'onViewClicked'");
        target.dynamicMore = Utils.castView(view, R.id.dynamic_more, "field 'dynamicMore'", RelativeLayout.class);
        dynamicMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
        target.rlDynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rlDynamic'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the field be cleared before the fragment's views are
        // nulled, and the null check makes a second unbind fail instead of touching an already
        // cleared fragment.
        GlobalResultAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.next = null;
        target.userMore = null;
        target.rvUser = null;
        target.rlUser = null;
        target.next1 = null;
        target.topicMore = null;
        target.rvTopic = null;
        target.rlTopic = null;
        target.next2 = null;
        target.circleMore = null;
        target.rvCircle = null;
        target.rlCircle = null;
        target.next3 = null;
        target.dynamicMore = null;
        target.rvDynamic = null;
        target.rlDynamic = null;

        // Listeners are removed through the saved view references because the fragment fields were
        // just set to null above.
        userMoreView.setOnClickListener(null);
        userMoreView = null;
        topicMoreView.setOnClickListener(null);
        topicMoreView = null;
        circleMoreView.setOnClickListener(null);
        circleMoreView = null;
        dynamicMoreView.setOnClickListener(null);
        dynamicMoreView = null;

    }
}
