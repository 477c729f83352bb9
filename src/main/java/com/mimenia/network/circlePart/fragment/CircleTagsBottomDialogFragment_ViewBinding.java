/*
 * Connects CircleTagsBottomDialogFragment's bound fields to views in an inflated layout, and
 * routes clicks on the cancel icon and the edit button to its onViewClicked. The constructor does
 * all lookup and wiring; unbind undoes it and may run only once.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;

public class CircleTagsBottomDialogFragment_ViewBinding implements Unbinder {
  private CircleTagsBottomDialogFragment target;

  private View ivCancelView;
  private View btnEditInfoView;

  @UiThread
  public CircleTagsBottomDialogFragment_ViewBinding(final CircleTagsBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // layout mismatch shows up at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing listener ignores further debounced clicks until the main thread has finished
    // with the current one, so a double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flUserTag has no click handler, so it is looked up and cast in one call.
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEditInfo, "field 'btnEditInfo' and method 'onViewClicked'");
    target.btnEditInfo = Utils.castView(view, R.id.btnEditInfo, "field 'btnEditInfo'", Button.class);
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
    CircleTagsBottomDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.flUserTag = null;
    target.btnEditInfo = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEditInfoView.setOnClickListener(null);
    btnEditInfoView = null;
  }
}
