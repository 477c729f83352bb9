/*
 * Binds AreaDynamicStateFragment's list, refresh layout, location and switch-area texts,
 * empty-state image and layout, and its rlconnent layout and tvconnent button to its fields with
 * ButterKnife. No listener is set, so unbind only nulls the eight fields. A missing id or a view
 * of another type stops the constructor with an exception naming the field.
 */
package com.mimenia.network.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AreaDynamicStateFragment_ViewBinding implements Unbinder {
  private AreaDynamicStateFragment target;

  public AreaDynamicStateFragment_ViewBinding(AreaDynamicStateFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvSwitchoverArea = Utils.findRequiredViewAsType(source, R.id.tvSwitchoverArea, "field 'tvSwitchoverArea'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlconnent = Utils.findRequiredViewAsType(source, R.id.rlconnent, "field 'rlconnent'", RelativeLayout.class);
    // tvconnent is bound as a Button, so the view under that id must be a Button or a subclass.
    target.tvconnent = Utils.findRequiredViewAsType(source, R.id.tvconnent, "field 'tvconnent'", Button.class);
  }

  @Override
  public void unbind() {
    AreaDynamicStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.tvLocation = null;
    target.tvSwitchoverArea = null;
    target.ivEmpty = null;
    target.rlEmpty = null;
    target.rlconnent = null;
    target.tvconnent = null;
  }
}
