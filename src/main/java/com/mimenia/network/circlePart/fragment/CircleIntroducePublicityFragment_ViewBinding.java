/*
 * Binds the seven view fields of CircleIntroducePublicityFragment from its inflated layout and
 * clears them again. The constructor looks up each id and casts it, and findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls every field and works only once.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class CircleIntroducePublicityFragment_ViewBinding implements Unbinder {
  private CircleIntroducePublicityFragment target;

  public CircleIntroducePublicityFragment_ViewBinding(CircleIntroducePublicityFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNoPublicityStateAdmin = Utils.findRequiredViewAsType(source, R.id.rlNoPublicityStateAdmin, "field 'rlNoPublicityStateAdmin'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvEditBanner = Utils.findRequiredViewAsType(source, R.id.tvEditBanner, "field 'tvEditBanner'", TextView.class);
    target.rvCircleBanner = Utils.findRequiredViewAsType(source, R.id.rvCircleBanner, "field 'rvCircleBanner'", RecyclerView.class);
    target.tvNoBanner = Utils.findRequiredViewAsType(source, R.id.tvNoBanner, "field 'tvNoBanner'", TextView.class);
    target.llCircleBanner = Utils.findRequiredViewAsType(source, R.id.llCircleBanner, "field 'llCircleBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleIntroducePublicityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above with
    // IllegalStateException.
    this.target = null;

    target.rv = null;
    target.rlNoPublicityStateAdmin = null;
    target.smartRefresh = null;
    target.tvEditBanner = null;
    target.rvCircleBanner = null;
    target.tvNoBanner = null;
    target.llCircleBanner = null;
  }
}
