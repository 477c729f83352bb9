/*
 * Connects DynamicDetailsBottomDialogFragment to its four action TextViews. The constructor finds
 * each view in source, casts it into the matching field, keeps a reference and sets a debounced
 * listener that forwards to onViewClicked. unbind reverses all of this by nulling the fields and
 * removing the listeners. It can run only once, because target is cleared on the first call.
 */
package com.mimenia.network.companyCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class DynamicDetailsBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null.
   */
  private DynamicDetailsBottomDialogFragment target;

  /**
   * Held here so unbind can remove the listeners after the target's own fields are cleared.
   */
  private View stickView;
  private View editView;
  private View deleteView;
  private View cancelView;

  @UiThread
  public DynamicDetailsBottomDialogFragment_ViewBinding(final DynamicDetailsBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view, for the failure message if
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tvStick, "field 'tvStick' and method 'onViewClicked'");
    target.tvStick = Utils.castView(view, R.id.tvStick, "field 'tvStick'", TextView.class);
    stickView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    DynamicDetailsBottomDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, then each kept view has its listener removed.
    target.tvStick = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvCancel = null;

    // Removing the listener drops the anonymous class that holds target.
    stickView.setOnClickListener(null);
    stickView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
