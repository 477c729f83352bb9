/*
 * Connects a video-details activity to its layout. The constructor looks up each required view by
 * id under a root view, casts it to the declared type and stores it in the activity's field. It
 * attaches a debouncing click listener to fifteen of those views, each forwarding to
 * target.onViewClicked, and keeps those views in this object's own fields. unbind undoes this
 * once: it clears all 33 activity view fields, then detaches and drops every stored listener.
 */
package com.mimenia.network.dynamic;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicStateVideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind treats
   * null as the sign that bindings were already cleared.
   */
  private DynamicStateVideoDetailsActivity target;

  /**
   * Each ...ClickTarget field holds the exact view that received a listener. unbind needs these
   * references to detach the listeners, because by then the matching fields on target have already
   * been set to null.
   */
  private View ivPublisherLogoClickTarget;

  private View tvPublishNameClickTarget;

  private View llCardInfoClickTarget;

  private View tvAddAttentionClickTarget;

  private View tvAlreadyAttentionClickTarget;

  private View rlSyncCircleClickTarget;

  private View tvDynamicLikeNumClickTarget;

  private View tvDynamicCommentNumClickTarget;

  private View tvDynamicCollectNumClickTarget;

  private View tvPublishClickTarget;

  private View ivBackClickTarget;

  private View ivShareClickTarget;

  private View tvAddCircleClickTarget;

  private View tvAlreadyAddCircleClickTarget;

  private View tvApplyingAddCircleClickTarget;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity hierarchy. The layout must already be set on the activity, because every lookup below
   * is required and throws when an id is absent.
   */
  public DynamicStateVideoDetailsActivity_ViewBinding(DynamicStateVideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in a fixed sequence. If a lookup or cast throws partway through, the fields and
   * listeners bound before it stay in place on target. target is final because every anonymous
   * listener below captures it.
   */
  public DynamicStateVideoDetailsActivity_ViewBinding(final DynamicStateVideoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type cast in one step; this view gets no
    // listener, so no raw reference is kept.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    // For clickable views, lookup and cast are split so the raw View can be stored in the
    // ClickTarget field and given the listener. The description string names both the field and
    // the method so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.ivPublisherLogo, "field 'ivPublisherLogo' and method 'onViewClicked'");
    target.ivPublisherLogo = Utils.castView(view, R.id.ivPublisherLogo, "field 'ivPublisherLogo'", CircleImageView.class);
    ivPublisherLogoClickTarget = view;
    // Every listener in this constructor calls the same target.onViewClicked with the clicked
    // view, so the activity has to tell the fifteen sources apart by view id. The debouncing base
    // class ignores a click that follows an earlier handled click too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublishName, "field 'tvPublishName' and method 'onViewClicked'");
    target.tvPublishName = Utils.castView(view, R.id.tvPublishName, "field 'tvPublishName'", TextView.class);
    tvPublishNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound to fields but given no click handler, so nothing needs to be
    // detached for them in unbind.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCardInfo, "field 'llCardInfo' and method 'onViewClicked'");
    target.llCardInfo = Utils.castView(view, R.id.llCardInfo, "field 'llCardInfo'", LinearLayout.class);
    llCardInfoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddAttention and tvAlreadyAttention are both cast to Button and both clickable, and both
    // route to onViewClicked. Which of the two is shown is decided in the activity, not here.
    view = Utils.findRequiredView(source, R.id.tvAddAttention, "field 'tvAddAttention' and method 'onViewClicked'");
    target.tvAddAttention = Utils.castView(view, R.id.tvAddAttention, "field 'tvAddAttention'", Button.class);
    tvAddAttentionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlreadyAttention, "field 'tvAlreadyAttention' and method 'onViewClicked'");
    target.tvAlreadyAttention = Utils.castView(view, R.id.tvAlreadyAttention, "field 'tvAlreadyAttention'", Button.class);
    tvAlreadyAttentionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPublishInfo = Utils.findRequiredViewAsType(source, R.id.rlPublishInfo, "field 'rlPublishInfo'", RelativeLayout.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tvDynamicContent, "field 'tvDynamicContent'", TextView.class);
    // The id fl_sync_circle maps to field flSyncCircle. castView or findRequiredViewAsType throws
    // if the layout element is not a FlowLayout.
    target.flSyncCircle = Utils.findRequiredViewAsType(source, R.id.fl_sync_circle, "field 'flSyncCircle'", FlowLayout.class);
    target.tvSyncCircleNum = Utils.findRequiredViewAsType(source, R.id.tvSyncCircleNum, "field 'tvSyncCircleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSyncCircle, "field 'rlSyncCircle' and method 'onViewClicked'");
    target.rlSyncCircle = Utils.castView(view, R.id.rlSyncCircle, "field 'rlSyncCircle'", RelativeLayout.class);
    rlSyncCircleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to ScrollView. A layout change that makes this element another type fails here at bind
    // time, not later at use.
    target.rlDynamicContent = Utils.findRequiredViewAsType(source, R.id.rlDynamicContent, "field 'rlDynamicContent'", ScrollView.class);
    // The input field is bound without a listener; text handling is left to the activity.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvDynamicLikeNum, "field 'tvDynamicLikeNum' and method 'onViewClicked'");
    target.tvDynamicLikeNum = Utils.castView(view, R.id.tvDynamicLikeNum, "field 'tvDynamicLikeNum'", TextView.class);
    tvDynamicLikeNumClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDynamicCommentNum, "field 'tvDynamicCommentNum' and method 'onViewClicked'");
    target.tvDynamicCommentNum = Utils.castView(view, R.id.tvDynamicCommentNum, "field 'tvDynamicCommentNum'", TextView.class);
    tvDynamicCommentNumClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDynamicCollectNum, "field 'tvDynamicCollectNum' and method 'onViewClicked'");
    target.tvDynamicCollectNum = Utils.castView(view, R.id.tvDynamicCollectNum, "field 'tvDynamicCollectNum'", TextView.class);
    tvDynamicCollectNumClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomShow = Utils.findRequiredViewAsType(source, R.id.llBottomShow, "field 'llBottomShow'", LinearLayout.class);
    // tvPublish joins the same onViewClicked dispatch as the like, comment and collect counters
    // above.
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    tvPublishClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomOperation = Utils.findRequiredViewAsType(source, R.id.rlBottomOperation, "field 'rlBottomOperation'", RelativeLayout.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.tvNumberWatch = Utils.findRequiredViewAsType(source, R.id.tvNumberWatch, "field 'tvNumberWatch'", TextView.class);
    target.tvDynamicLocation = Utils.findRequiredViewAsType(source, R.id.tvDynamicLocation, "field 'tvDynamicLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three circle-membership buttons, all clickable and all routed to onViewClicked like the
    // attention pair.
    view = Utils.findRequiredView(source, R.id.tvAddCircle, "field 'tvAddCircle' and method 'onViewClicked'");
    target.tvAddCircle = Utils.castView(view, R.id.tvAddCircle, "field 'tvAddCircle'", Button.class);
    tvAddCircleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlreadyAddCircle, "field 'tvAlreadyAddCircle' and method 'onViewClicked'");
    target.tvAlreadyAddCircle = Utils.castView(view, R.id.tvAlreadyAddCircle, "field 'tvAlreadyAddCircle'", Button.class);
    tvAlreadyAddCircleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyingAddCircle, "field 'tvApplyingAddCircle' and method 'onViewClicked'");
    target.tvApplyingAddCircle = Utils.castView(view, R.id.tvApplyingAddCircle, "field 'tvApplyingAddCircle'", Button.class);
    tvApplyingAddCircleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four bindings are display-only. RlMain keeps its capitalised field name as declared
    // on the activity.
    target.RlMain = Utils.findRequiredViewAsType(source, R.id.RlMain, "field 'RlMain'", RelativeLayout.class);
    target.ivBrandMark = Utils.findRequiredViewAsType(source, R.id.ivBrandMark, "field 'ivBrandMark'", ImageView.class);
    target.ivOfficialMark = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark, "field 'ivOfficialMark'", ImageView.class);
    target.ivPayMark = Utils.findRequiredViewAsType(source, R.id.ivPayMark, "field 'ivPayMark'", ImageView.class);
  }

  /**
   * Must run at most once per binding. It clears target's view fields first, then removes the
   * listeners through the ClickTarget fields.
   */
  @Override
  public void unbind() {
    DynamicStateVideoDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so a repeated call fails even if this one threw midway.
    this.target = null;

    // Setting each view field to null lets the activity object outlive the views without keeping
    // them reachable.
    target.jzVideo = null;
    target.ivPublisherLogo = null;
    target.tvPublishName = null;
    target.tvCompanyName = null;
    target.tvPosition = null;
    target.llCardInfo = null;
    target.tvAddAttention = null;
    target.tvAlreadyAttention = null;
    target.rlPublishInfo = null;
    target.tvDynamicContent = null;
    target.flSyncCircle = null;
    target.tvSyncCircleNum = null;
    target.rlSyncCircle = null;
    target.rlDynamicContent = null;
    target.edtInput = null;
    target.tvDynamicLikeNum = null;
    target.tvDynamicCommentNum = null;
    target.tvDynamicCollectNum = null;
    target.llBottomShow = null;
    target.tvPublish = null;
    target.rlBottomOperation = null;
    target.tvPublishTime = null;
    target.tvNumberWatch = null;
    target.tvDynamicLocation = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvAddCircle = null;
    target.tvAlreadyAddCircle = null;
    target.tvApplyingAddCircle = null;
    target.RlMain = null;
    target.ivBrandMark = null;
    target.ivOfficialMark = null;
    target.ivPayMark = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable. Passing null to setOnClickListener removes the listener on that view.
    ivPublisherLogoClickTarget.setOnClickListener(null);
    ivPublisherLogoClickTarget = null;
    tvPublishNameClickTarget.setOnClickListener(null);
    tvPublishNameClickTarget = null;
    llCardInfoClickTarget.setOnClickListener(null);
    llCardInfoClickTarget = null;
    tvAddAttentionClickTarget.setOnClickListener(null);
    tvAddAttentionClickTarget = null;
    tvAlreadyAttentionClickTarget.setOnClickListener(null);
    tvAlreadyAttentionClickTarget = null;
    rlSyncCircleClickTarget.setOnClickListener(null);
    rlSyncCircleClickTarget = null;
    tvDynamicLikeNumClickTarget.setOnClickListener(null);
    tvDynamicLikeNumClickTarget = null;
    tvDynamicCommentNumClickTarget.setOnClickListener(null);
    tvDynamicCommentNumClickTarget = null;
    tvDynamicCollectNumClickTarget.setOnClickListener(null);
    tvDynamicCollectNumClickTarget = null;
    tvPublishClickTarget.setOnClickListener(null);
    tvPublishClickTarget = null;
    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    ivShareClickTarget.setOnClickListener(null);
    ivShareClickTarget = null;
    tvAddCircleClickTarget.setOnClickListener(null);
    tvAddCircleClickTarget = null;
    tvAlreadyAddCircleClickTarget.setOnClickListener(null);
    tvAlreadyAddCircleClickTarget = null;
    tvApplyingAddCircleClickTarget.setOnClickListener(null);
    tvApplyingAddCircleClickTarget = null;
  }
}
