/*
 * Connects the publicity fragment's nine @BindView fields to views found by id in the source view,
 * and sets them back to null on unbind. Each lookup is required, so a layout that lacks one of
 * these ids or holds the wrong view type fails when binding starts.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class CirclePublicityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the check in unbind depends on this.
   */
  private CirclePublicityFragment target;

  @UiThread
  public CirclePublicityFragment_ViewBinding(CirclePublicityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivNoPublish = Utils.findRequiredViewAsType(source, R.id.ivNoPublish, "field 'ivNoPublish'", ImageView.class);
    target.rlNoPublicityStateAdmin = Utils.findRequiredViewAsType(source, R.id.rlNoPublicityStateAdmin, "field 'rlNoPublicityStateAdmin'", RelativeLayout.class);
    target.rlNoSee = Utils.findRequiredViewAsType(source, R.id.rlNoSee, "field 'rlNoSee'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvEditBanner = Utils.findRequiredViewAsType(source, R.id.tvEditBanner, "field 'tvEditBanner'", TextView.class);
    target.rvCircleBanner = Utils.findRequiredViewAsType(source, R.id.rvCircleBanner, "field 'rvCircleBanner'", RecyclerView.class);
    target.tvNoBanner = Utils.findRequiredViewAsType(source, R.id.tvNoBanner, "field 'tvNoBanner'", TextView.class);
    target.llCircleBanner = Utils.findRequiredViewAsType(source, R.id.llCircleBanner, "field 'llCircleBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePublicityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the exception above instead of clearing the fields
    // again.
    this.target = null;

    // Nulled fields let the fragment's callbacks tell that its view is gone, as the publicity
    // callbacks do with smartRefresh.
    target.rv = null;
    target.ivNoPublish = null;
    target.rlNoPublicityStateAdmin = null;
    target.rlNoSee = null;
    target.smartRefresh = null;
    target.tvEditBanner = null;
    target.rvCircleBanner = null;
    target.tvNoBanner = null;
    target.llCircleBanner = null;
  }
}
