/*
 * Binds the views of a DynamicStateDetailsActivity layout to the activity's fields and routes
 * clicks on four of them to its onViewClicked method, using ButterKnife helper utilities. The
 * constructor looks up each view by id under a source root, failing if a required view is absent
 * or of the wrong type, and keeps its own references to the four clickable views. unbind reverses
 * this once: it nulls the activity fields, detaches the click listeners and clears those
 * references, so a second call throws.
 */
package com.mimenia.network.companyCenter;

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

public class DynamicStateDetailsActivity_ViewBinding implements Unbinder {
  private DynamicStateDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later; the same holds for the other
   * three View fields below.
   */
  private View ivCompanyLogoView;

  private View tvCompanyNameFirstWordView;

  private View tvLikeNumBottomView;

  private View tvPublishView;

  public DynamicStateDetailsActivity_ViewBinding(DynamicStateDetailsActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicStateDetailsActivity_ViewBinding(final DynamicStateDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the untyped view is also needed to attach the listener and to remember for unbind; the
    // description string names both the field and the method so a missing id yields a clear error.
    view = Utils.findRequiredView(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo' and method 'onViewClicked'");
    target.ivCompanyLogo = Utils.castView(view, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    ivCompanyLogoView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on an earlier
    // one, so rapid taps do not reach onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, so that method must tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyNameFirstWord, "field 'tvCompanyNameFirstWord' and method 'onViewClicked'");
    target.tvCompanyNameFirstWord = Utils.castView(view, R.id.tvCompanyNameFirstWord, "field 'tvCompanyNameFirstWord'", TextView.class);
    tvCompanyNameFirstWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step, since no reference to
    // them is kept here.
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
    view = Utils.findRequiredView(source, R.id.tvLikeNumBottom, "field 'tvLikeNumBottom' and method 'onViewClicked'");
    target.tvLikeNumBottom = Utils.castView(view, R.id.tvLikeNumBottom, "field 'tvLikeNumBottom'", TextView.class);
    tvLikeNumBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhiding = Utils.findRequiredViewAsType(source, R.id.tvZhiding, "field 'tvZhiding'", TextView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rvCommentList, "field 'rvCommentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicStateDetailsActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second call to unbind throws
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above catches any later call.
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

    // Removing each listener drops the anonymous class's reference to the activity, so the
    // activity is not held through views that outlive it.
    ivCompanyLogoView.setOnClickListener(null);
    ivCompanyLogoView = null;
    tvCompanyNameFirstWordView.setOnClickListener(null);
    tvCompanyNameFirstWordView = null;
    tvLikeNumBottomView.setOnClickListener(null);
    tvLikeNumBottomView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
