/*
 * Finds the photo view and the update button in UpdateUserBgActivity's layout and stores them in
 * its fields. Button clicks go to onViewClicked through a DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind clears both fields and detaches the listener; it can run only once.
 */
package com.mimenia.network.personalCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class UpdateUserBgActivity_ViewBinding implements Unbinder {
  private UpdateUserBgActivity target;

  /**
   * The button is kept here so that unbind can remove its click listener.
   */
  private View view2131232824;

  public UpdateUserBgActivity_ViewBinding(UpdateUserBgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserBgActivity_ViewBinding(final UpdateUserBgActivity target, View source) {
    this.target = target;

    target.ivUserHomePageBg = Utils.findRequiredViewAsType(source, R.id.ivUserHomePageBg, "field 'ivUserHomePageBg'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvUpdateBg, "field 'tvUpdateBg' and method 'onViewClicked'");
    target.tvUpdateBg = Utils.castView(view, R.id.tvUpdateBg, "field 'tvUpdateBg'", SuperButton.class);
    view2131232824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHomePageBg = null;
    target.tvUpdateBg = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    view2131232824.setOnClickListener(null);
    view2131232824 = null;
  }
}
