/*
 * Binds EditDeletePublicityBottomDialogFragment's delete, cancel and edit text views from an
 * inflated layout. Clicks on all three go to one onViewClicked, which has to tell them apart by
 * view id. unbind clears the fields and listeners and may run only once.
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

public class EditDeletePublicityBottomDialogFragment_ViewBinding implements Unbinder {
  private EditDeletePublicityBottomDialogFragment target;

  private View tvDeleteView;
  private View tvCancelView;
  private View tvEditView;

  @UiThread
  public EditDeletePublicityBottomDialogFragment_ViewBinding(
      final EditDeletePublicityBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, naming both the field and the
    // handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // Debounced: further debounced clicks are ignored until the main thread finishes the current
    // one, so a double tap cannot fire delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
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
    EditDeletePublicityBottomDialogFragment target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvEdit = null;

    // Removing each listener releases the anonymous class's reference to the fragment.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
