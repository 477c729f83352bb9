/*
 * Looks up the views of a PersonalDynamicStateDetailsActivity layout by id, stores them in the
 * activity's fields, and routes clicks on four of them to the activity's single onViewClicked
 * method. The constructor does every lookup at once, so the layout must already be inflated and
 * hold every id. unbind then reverses both steps and may run only once.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class PersonalDynamicStateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PersonalDynamicStateDetailsActivity target;

    /**
     * These are the clickable views, kept as plain Views only so unbind can detach their listeners
     * without a second lookup.
     */
    private View viewIvCompanyLogo;
    private View viewTvCompanyNameFirstWord;
    private View viewTvLikeNumBottom;
    private View viewTvPublish;

    /**
     * Binds against the window's decor view, so it only works after the activity's content view
     * has been set; otherwise the required lookups fail.
     */
    public PersonalDynamicStateDetailsActivity_ViewBinding(PersonalDynamicStateDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException naming the field when the id is absent,
     * and the cast throws when the view has another type. One missing or mistyped view therefore
     * aborts the binding, and the fields assigned before it stay set.
     */
    public PersonalDynamicStateDetailsActivity_ViewBinding(final PersonalDynamicStateDetailsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        // A clickable view is found untyped first and cast afterwards, because the untyped View is
        // also stored for the listener and for unbind.
        View view = Utils.findRequiredView(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo' and method 'onViewClicked'");
        target.ivCompanyLogo = Utils.castView(view, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
        viewIvCompanyLogo = view;
        // The anonymous listener captures the final target, so this view keeps the activity
        // reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed along, which is the only way onViewClicked can
                // tell the four sources apart, for example by comparing its id.
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tvCompanyNameFirstWord, "field 'tvCompanyNameFirstWord' and method 'onViewClicked'");
        target.tvCompanyNameFirstWord = Utils.castView(view1, R.id.tvCompanyNameFirstWord, "field 'tvCompanyNameFirstWord'", TextView.class);
        viewTvCompanyNameFirstWord = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvFeedCreateTime = Utils.findRequiredViewAsType(source, R.id.tvFeedCreateTime, "field 'tvFeedCreateTime'", TextView.class);
        target.tvFeedContent = Utils.findRequiredViewAsType(source, R.id.tvFeedContent, "field 'tvFeedContent'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tvNoComment, "field 'tvNoComment'", TextView.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", AppCompatEditText.class);
        View view2 = Utils.findRequiredView(source, R.id.tvLikeNumBottom, "field 'tvLikeNumBottom' and method 'onViewClicked'");
        target.tvLikeNumBottom = Utils.castView(view2, R.id.tvLikeNumBottom, "field 'tvLikeNumBottom'", TextView.class);
        viewTvLikeNumBottom = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = Utils.castView(view3, R.id.tvPublish, "field 'tvPublish'", TextView.class);
        viewTvPublish = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are display-only and get no listener, so unbind only nulls their
        // fields.
        target.tvZhiding = Utils.findRequiredViewAsType(source, R.id.tvZhiding, "field 'tvZhiding'", TextView.class);
        target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rvCommentList, "field 'rvCommentList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalDynamicStateDetailsActivity target = this.target;
        // Because target is null after a first unbind, a repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the resets below makes any later call fail fast, while this
        // method keeps working on its local copy.
        this.target = null;

        target.titleBar = null;
        target.ivCompanyLogo = null;
        target.tvCompanyNameFirstWord = null;
        target.tvCompanyName = null;
        target.tvFeedCreateTime = null;
        target.tvFeedContent = null;
        target.rv = null;
        target.jzVideo = null;
        target.rlVideo = null;
        target.tvCommentNum = null;
        target.tvLikeNum = null;
        target.tvNoComment = null;
        target.edtInput = null;
        target.tvLikeNumBottom = null;
        target.tvPublish = null;
        target.tvZhiding = null;
        target.rvCommentList = null;

        // Detaching the listeners drops the references from these views back to the activity. The
        // view fields are assigned only in the constructor, so this step assumes construction
        // finished without throwing.
        viewIvCompanyLogo.setOnClickListener(null);
        viewIvCompanyLogo = null;
        viewTvCompanyNameFirstWord.setOnClickListener(null);
        viewTvCompanyNameFirstWord = null;
        viewTvLikeNumBottom.setOnClickListener(null);
        viewTvLikeNumBottom = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;
    }
}
