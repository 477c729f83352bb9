/*
 * ButterKnife binding for CircleMoneyMainFragment: it assigns four display views and two buttons
 * from the sheet layout, and sends clicks on both buttons to the same onViewClicked. unbind clears
 * the fields and both listeners, and fails if called a second time.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMoneyMainFragment_ViewBinding implements Unbinder {
  private CircleMoneyMainFragment target;

  private View cancelAdminViewRef;
  private View cancelViewRef;

  @UiThread
  public CircleMoneyMainFragment_ViewBinding(final CircleMoneyMainFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type makes these lookups throw, so every view named here must be
    // in fragment_circle_money_main.
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tvJoinTime, "field 'tvJoinTime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tvOutTime, "field 'tvOutTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tvCancelAdmin, "field 'tvCancelAdmin' and method 'onViewClicked'");
    target.tvCancelAdmin = Utils.castView(view, R.id.tvCancelAdmin, "field 'tvCancelAdmin'", TextView.class);
    cancelAdminViewRef = view;
    // Both buttons share onViewClicked, which tells them apart by view id. Debouncing drops a
    // second click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelViewRef = view;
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
    CircleMoneyMainFragment target = this.target;
    // target being null means unbind has already run, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.tvJoinTime = null;
    target.tvOutTime = null;
    target.tvCancelAdmin = null;
    target.tvCancel = null;

    // Both listeners capture the fragment, so removing them lets it be collected even if the views
    // outlive it.
    cancelAdminViewRef.setOnClickListener(null);
    cancelAdminViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
