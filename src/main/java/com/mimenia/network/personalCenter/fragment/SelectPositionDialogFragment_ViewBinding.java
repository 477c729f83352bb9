/*
 * Connects the position sheet's layout to its fragment. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes clicks on the cancel and confirm text
 * views to onViewClicked through a debouncing listener. unbind reverses this by nulling the fields
 * and removing both click listeners.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;
import com.wx.wheelview.widget.WheelView;

public class SelectPositionDialogFragment_ViewBinding implements Unbinder {
  private SelectPositionDialogFragment target;

  /**
   * Keeps the two clickable views so that unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131232440;

  private View view2131232794;

  @UiThread
  public SelectPositionDialogFragment_ViewBinding(final SelectPositionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131232440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view2131232794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomDialogTitle = Utils.findRequiredViewAsType(source, R.id.rlBottomDialogTitle, "field 'rlBottomDialogTitle'", RelativeLayout.class);
    target.wheelTrade = Utils.findRequiredViewAsType(source, R.id.wheel_trade, "field 'wheelTrade'", WheelView.class);
    target.wheelPosition = Utils.findRequiredViewAsType(source, R.id.wheel_position, "field 'wheelPosition'", WheelView.class);
  }

  @Override
  public void unbind() {
    SelectPositionDialogFragment target = this.target;
    // target is cleared just below, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.rlBottomDialogTitle = null;
    target.wheelTrade = null;
    target.wheelPosition = null;

    view2131232440.setOnClickListener(null);
    view2131232440 = null;
    view2131232794.setOnClickListener(null);
    view2131232794 = null;
  }
}
