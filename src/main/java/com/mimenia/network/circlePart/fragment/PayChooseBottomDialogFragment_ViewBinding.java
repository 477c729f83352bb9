/*
 * Binds PayChooseBottomDialogFragment's annotated views and routes clicks on the cancel icon and
 * the confirm text to its onViewClicked. The checkboxes are not annotated, so they are not bound
 * here. unbind clears the fields and listeners and may run only once.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class PayChooseBottomDialogFragment_ViewBinding implements Unbinder {
  private PayChooseBottomDialogFragment target;

  private View ivCancelView;
  private View tvSurePayView;

  @UiThread
  public PayChooseBottomDialogFragment_ViewBinding(
      final PayChooseBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, so a layout mismatch shows up when
    // the dialog is created.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // Debounced, so a second tap delivered before the main thread finishes the first is ignored;
    // on the confirm button this keeps onPayChoose from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call; a wrong view type fails
    // here, naming the field.
    target.rlBottomDialogTitle = Utils.findRequiredViewAsType(source, R.id.rlBottomDialogTitle, "field 'rlBottomDialogTitle'", RelativeLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvPayAmountTip = Utils.findRequiredViewAsType(source, R.id.tvPayAmountTip, "field 'tvPayAmountTip'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.llOrderInfo, "field 'llOrderInfo'", LinearLayout.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rlAlipay, "field 'rlAlipay'", RelativeLayout.class);
    target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rlWeChat, "field 'rlWeChat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSurePay, "field 'tvSurePay' and method 'onViewClicked'");
    target.tvSurePay = Utils.castView(view, R.id.tvSurePay, "field 'tvSurePay'", TextView.class);
    tvSurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChooseBottomDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after onDestroyView.
    target.ivCancel = null;
    target.rlBottomDialogTitle = null;
    target.tvPayAmount = null;
    target.tvPayAmountTip = null;
    target.llOrderInfo = null;
    target.rlAlipay = null;
    target.rlWeChat = null;
    target.tvSurePay = null;

    // Removing the two listeners releases their references to the fragment; the other views never
    // had listeners set here.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSurePayView.setOnClickListener(null);
    tvSurePayView = null;
  }
}
