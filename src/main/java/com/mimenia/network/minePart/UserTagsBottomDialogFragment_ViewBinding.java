/*
 * Binds the tags sheet's layout to UserTagsBottomDialogFragment. The constructor, run from
 * ButterKnife.bind in onCreateDialog, fills ivCancel, flUserTag and btnEditInfo by id and routes
 * clicks on the icon and the button to onViewClicked. The fragment's onDestroyView calls unbind,
 * which nulls the three fields and detaches both listeners.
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

public class UserTagsBottomDialogFragment_ViewBinding implements Unbinder {
  private UserTagsBottomDialogFragment target;

  private View ivCancelView;
  private View btnEditInfoView;

  @UiThread
  public UserTagsBottomDialogFragment_ViewBinding(final UserTagsBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flow layout takes no clicks, so unlike the two buttons it needs no saved reference for
    // unbinding.
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEditInfo, "field 'btnEditInfo' and method 'onViewClicked'");
    target.btnEditInfo = Utils.castView(view, R.id.btnEditInfo, "field 'btnEditInfo'", SuperButton.class);
    btnEditInfoView = view;
    // Both listeners call the same onViewClicked, which tells them apart by view id; debouncing
    // drops a repeat tap that comes before the first has been handled.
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
    UserTagsBottomDialogFragment target = this.target;
    // Guards against a second unbind, such as an onDestroyView that runs again with no new bind in
    // between.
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
