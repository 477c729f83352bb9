/*
 * Wires up the cancel icon, intro text view and edit button of
 * UserIntroVisitorBottomDialogFragment. The constructor, which ButterKnife.bind runs, looks each
 * view up by id in the inflated sheet, assigns it to the fragment's field and sends clicks on the
 * two buttons to onViewClicked. unbind undoes this once and throws if it is called again.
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

public class UserIntroVisitorBottomDialogFragment_ViewBinding implements Unbinder {
  private UserIntroVisitorBottomDialogFragment target;

  private View ivCancelView;
  private View btnEditInfoView;

  @UiThread
  public UserIntroVisitorBottomDialogFragment_ViewBinding(final UserIntroVisitorBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming this field and method if the visitor layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // finished with the previous one.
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
    UserIntroVisitorBottomDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvUserIntro = null;
    target.btnEditInfo = null;

    // Removing the listeners drops their reference to the fragment, which the views would
    // otherwise keep.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEditInfoView.setOnClickListener(null);
    btnEditInfoView = null;
  }
}
