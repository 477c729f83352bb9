/*
 * Connects the views of the intro sheet's layout to UserIntroBottomDialogFragment. The
 * constructor, run by ButterKnife.bind, finds each view by id, stores it in the fragment's field
 * and routes clicks on the cancel icon and the edit button to onViewClicked. unbind reverses this,
 * clearing the fields and listeners so the views no longer reach the fragment.
 */
package com.mimenia.network.minePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class UserIntroBottomDialogFragment_ViewBinding implements Unbinder {
  private UserIntroBottomDialogFragment target;

  private View ivCancelView;
  private View btnEditInfoView;

  @UiThread
  public UserIntroBottomDialogFragment_ViewBinding(final UserIntroBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message names this field and method when the
    // layout has no such id; castView does the same for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing listener ignores a further click that arrives before the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tvUserIntro, "field 'tvUserIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEditInfo, "field 'btnEditInfo' and method 'onViewClicked'");
    target.btnEditInfo = Utils.castView(view, R.id.btnEditInfo, "field 'btnEditInfo'", SuperButton.class);
    btnEditInfoView = view;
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
    UserIntroBottomDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvUserIntro = null;
    target.btnEditInfo = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEditInfoView.setOnClickListener(null);
    btnEditInfoView = null;
  }
}
