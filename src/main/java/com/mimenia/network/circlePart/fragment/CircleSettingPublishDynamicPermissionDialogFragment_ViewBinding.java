/*
 * Binds the three option text views of the publish-permission dialog and sends a click on any of
 * them to the dialog's onViewClicked along with the clicked view. Each view is also held in its
 * own ...ViewRef field so unbind can remove its listener after the dialog's fields are nulled.
 * Binding fails if any id is missing or is not a TextView, and a second unbind throws.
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

public class CircleSettingPublishDynamicPermissionDialogFragment_ViewBinding implements Unbinder {
  private CircleSettingPublishDynamicPermissionDialogFragment target;

  /**
   * These references let unbind detach the listeners, since the dialog's own fields for the same
   * views are nulled first.
   */
  private View everyoneViewRef;
  private View mainAndAdminViewRef;
  private View cancelViewRef;

  @UiThread
  public CircleSettingPublishDynamicPermissionDialogFragment_ViewBinding(
      final CircleSettingPublishDynamicPermissionDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then requires the view to be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvEveryone, "field 'tvEveryone' and method 'onViewClicked'");
    target.tvEveryone = Utils.castView(view, R.id.tvEveryone, "field 'tvEveryone'", TextView.class);
    everyoneViewRef = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor argument captured by the listener, not the field, so clicks keep
        // working until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCircleMainAndAdmin, "field 'tvCircleMainAndAdmin' and method 'onViewClicked'");
    target.tvCircleMainAndAdmin = Utils.castView(view, R.id.tvCircleMainAndAdmin, "field 'tvCircleMainAndAdmin'", TextView.class);
    mainAndAdminViewRef = view;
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
    CircleSettingPublishDynamicPermissionDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEveryone = null;
    target.tvCircleMainAndAdmin = null;
    target.tvCancel = null;

    // Each listener is detached through the held reference because the dialog no longer points at
    // these views.
    everyoneViewRef.setOnClickListener(null);
    everyoneViewRef = null;
    mainAndAdminViewRef.setOnClickListener(null);
    mainAndAdminViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
