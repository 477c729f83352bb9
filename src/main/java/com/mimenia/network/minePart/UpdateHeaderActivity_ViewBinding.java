/*
 * Wires UpdateHeaderActivity's views for ButterKnife. It finds the photo view and the three
 * buttons in the window, stores them in the activity's fields and routes button clicks to
 * onViewClicked; unbind() clears the fields and the listeners. The photo view is only stored,
 * because its taps go through the OnPhotoTapListener set in initViews.
 */
package com.mimenia.network.minePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class UpdateHeaderActivity_ViewBinding implements Unbinder {
  private UpdateHeaderActivity target;

  private View tvUpdateHeaderView;

  private View btnCancelView;

  private View btnMakeSureView;

  @UiThread
  public UpdateHeaderActivity_ViewBinding(UpdateHeaderActivity target) {
    // ButterKnife.bind(activity) uses this form. The decor view holds the whole window content, so
    // the ids can only be found once the layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateHeaderActivity_ViewBinding(final UpdateHeaderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, and the message
    // names the field.
    target.ivHeaderImage = Utils.findRequiredViewAsType(source, R.id.ivHeaderImage, "field 'ivHeaderImage'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.tvUpdateHeader, "field 'tvUpdateHeader' and method 'onViewClicked'");
    target.tvUpdateHeader = Utils.castView(view, R.id.tvUpdateHeader, "field 'tvUpdateHeader'", SuperButton.class);
    tvUpdateHeaderView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", SuperButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMakeSure, "field 'btnMakeSure' and method 'onViewClicked'");
    target.btnMakeSure = Utils.castView(view, R.id.btnMakeSure, "field 'btnMakeSure'", SuperButton.class);
    btnMakeSureView = view;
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
    UpdateHeaderActivity target = this.target;
    // A second unbind() fails here, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderImage = null;
    target.tvUpdateHeader = null;
    target.btnCancel = null;
    target.btnMakeSure = null;

    // Each anonymous listener holds the activity through target, so it is removed to stop the
    // views keeping the activity reachable.
    tvUpdateHeaderView.setOnClickListener(null);
    tvUpdateHeaderView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnMakeSureView.setOnClickListener(null);
    btnMakeSureView = null;
  }
}
