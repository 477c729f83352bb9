/*
 * Binds the visitor tag sheet's cancel icon, flow layout and SuperButton to the fragment's fields,
 * and routes cancel clicks to onViewClicked. unbind reverses this once.
 */
package com.mimenia.network.circlePart.fragment;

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

public class CircleTagsVistorBottomDialogFragment_ViewBinding implements Unbinder {
  private CircleTagsVistorBottomDialogFragment target;

  private View ivCancelView;

  @UiThread
  public CircleTagsVistorBottomDialogFragment_ViewBinding(final CircleTagsVistorBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // Debounced, so rapid repeat taps on cancel do not call dismiss twice within one main-thread
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    // Bound with no listener, so unbind has no listener to clear for it.
    target.btnEditInfo = Utils.findRequiredViewAsType(source, R.id.btnEditInfo, "field 'btnEditInfo'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTagsVistorBottomDialogFragment target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.flUserTag = null;
    target.btnEditInfo = null;

    // Clearing the listener releases the anonymous class's reference to the fragment.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
