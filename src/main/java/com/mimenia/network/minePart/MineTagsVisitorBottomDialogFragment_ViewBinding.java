/*
 * Wires MineTagsVisitorBottomDialogFragment's views for ButterKnife. The constructor finds each
 * required view in the sheet layout, stores it in the fragment's field and sends clicks on the
 * cancel and edit views to onViewClicked; unbind() undoes all of this. Only the two clickable
 * views are kept here, because unbind() must remove their listeners.
 */
package com.mimenia.network.minePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class MineTagsVisitorBottomDialogFragment_ViewBinding implements Unbinder {
  private MineTagsVisitorBottomDialogFragment target;

  private View ivCancelView;

  private View btnEditInfoView;

  @UiThread
  public MineTagsVisitorBottomDialogFragment_ViewBinding(
      final MineTagsVisitorBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flUserTag has no click handler, so it is looked up and type-checked in one step and not kept
    // for unbind().
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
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
    MineTagsVisitorBottomDialogFragment target = this.target;
    // A second unbind() fails here, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.flUserTag = null;
    target.btnEditInfo = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEditInfoView.setOnClickListener(null);
    btnEditInfoView = null;
  }
}
