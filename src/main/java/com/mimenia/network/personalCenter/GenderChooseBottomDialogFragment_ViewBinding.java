/*
 * Binds the gender dialog's cancel and confirm texts into the fragment and sends both clicks to
 * its onViewClicked handler. Unbind nulls both fields, removes both listeners and can run only
 * once.
 */
package com.mimenia.network.personalCenter;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class GenderChooseBottomDialogFragment_ViewBinding implements Unbinder {
  private GenderChooseBottomDialogFragment target;

  private View viewtvcancel;

  private View viewtvsure;

  /**
   * There is no window-based constructor, so the caller must pass the dialog's inflated root view
   * as source.
   */
  public GenderChooseBottomDialogFragment_ViewBinding(final GenderChooseBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    viewtvcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and confirm reach the same handler, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    viewtvsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenderChooseBottomDialogFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;

    // The listeners are removed through the saved views because the fragment's own fields were
    // already nulled above.
    viewtvcancel.setOnClickListener(null);
    viewtvcancel = null;
    viewtvsure.setOnClickListener(null);
    viewtvsure = null;
  }
}
