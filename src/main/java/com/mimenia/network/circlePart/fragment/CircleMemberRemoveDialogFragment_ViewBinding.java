/*
 * ButterKnife binding for CircleMemberRemoveDialogFragment: it assigns three of its TextView
 * fields from a view tree and sends clicks on two of them to the target's onViewClicked(View).
 * unbind reverses all of this once and throws if called again.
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

public class CircleMemberRemoveDialogFragment_ViewBinding implements Unbinder {
  private CircleMemberRemoveDialogFragment target;

  private View removeMemberViewRef;
  private View cancelViewRef;

  @UiThread
  public CircleMemberRemoveDialogFragment_ViewBinding(final CircleMemberRemoveDialogFragment target,
      View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source or has the wrong type, so the
    // layout must contain all three views.
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tvRemoveMember, "field 'tvRemoveMember' and method 'onViewClicked'");
    target.tvRemoveMember = Utils.castView(view, R.id.tvRemoveMember, "field 'tvRemoveMember'", TextView.class);
    removeMemberViewRef = view;
    // Both listeners call the same onViewClicked, so the target tells remove from cancel by the id
    // of the clicked view. The debouncing listener drops a click that comes right after another
    // one.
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
    CircleMemberRemoveDialogFragment target = this.target;
    // target doubles as the "already unbound" flag, so a second unbind fails loudly instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCircleName = null;
    target.tvRemoveMember = null;
    target.tvCancel = null;

    // The listeners capture target, so clearing them lets the fragment be collected even if the
    // views live on.
    removeMemberViewRef.setOnClickListener(null);
    removeMemberViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
