/*
 * Connects ProductLogoutEditBottomDialogFragment to its inflated layout. The constructor finds
 * tvSaveDraft, tvGiveUpEdit and tvCancel, assigns them to the fragment's fields, and sends their
 * clicks through ButterKnife's debouncing listener to target.onViewClicked. The views are also
 * kept here so that unbind can remove their listeners and clear every reference. A second unbind
 * throws.
 */
package com.mimenia.network.companyCenter.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class ProductLogoutEditBottomDialogFragment_ViewBinding implements Unbinder {
  private ProductLogoutEditBottomDialogFragment target;

  /**
   * Holds the view found for tvSaveDraft so unbind can remove its click listener.
   */
  private View view2131232760;

  private View view2131232571;

  private View view2131232440;

  public ProductLogoutEditBottomDialogFragment_ViewBinding(
      final ProductLogoutEditBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the inflated layout has no such id.
    view = Utils.findRequiredView(source, R.id.tvSaveDraft, "field 'tvSaveDraft' and method 'onViewClicked'");
    target.tvSaveDraft = Utils.castView(view, R.id.tvSaveDraft, "field 'tvSaveDraft'", TextView.class);
    view2131232760 = view;
    // Debouncing drops a click that follows another too quickly, so a double tap does not call the
    // listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGiveUpEdit, "field 'tvGiveUpEdit' and method 'onViewClicked'");
    target.tvGiveUpEdit = Utils.castView(view, R.id.tvGiveUpEdit, "field 'tvGiveUpEdit'", TextView.class);
    view2131232571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131232440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductLogoutEditBottomDialogFragment target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveDraft = null;
    target.tvGiveUpEdit = null;
    target.tvCancel = null;

    // Detaching the listeners removes the views' references to the fragment.
    view2131232760.setOnClickListener(null);
    view2131232760 = null;
    view2131232571.setOnClickListener(null);
    view2131232571 = null;
    view2131232440.setOnClickListener(null);
    view2131232440 = null;
  }
}
