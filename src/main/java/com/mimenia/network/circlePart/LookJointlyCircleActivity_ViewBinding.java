/*
 * Fills the title bar, RecyclerView, SmartRefreshLayout and LinearLayout fields of a
 * LookJointlyCircleActivity from its view tree by resource id, and sets them back to null in
 * unbind, which may run only once per binding.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class LookJointlyCircleActivity_ViewBinding implements Unbinder {
  private LookJointlyCircleActivity target;

  /**
   * With no explicit root, views are searched from the activity window's decor view, so the layout
   * must already be in the window.
   */
  public LookJointlyCircleActivity_ViewBinding(LookJointlyCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookJointlyCircleActivity_ViewBinding(LookJointlyCircleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the error names
    // the quoted field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rlNoJointlyCircle = Utils.findRequiredViewAsType(source, R.id.rlNoJointlyCircle, "field 'rlNoJointlyCircle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookJointlyCircleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.smartRefresh = null;
    target.rlNoJointlyCircle = null;
  }
}
