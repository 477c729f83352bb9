/*
 * Connects FeeIdentityChooseBottomDialogFragment to its inflated layout. The constructor finds the
 * four required views, assigns each to its TextView field, and routes its clicks through
 * ButterKnife's debouncing listener to target.onViewClicked. Each view is also kept in a field so
 * that unbind can detach its listener and clear every reference. unbind may run only once per
 * binding.
 */
package com.mimenia.network.companyCenter.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class FeeIdentityChooseBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private FeeIdentityChooseBottomDialogFragment target;

  /**
   * Holds the view found for tvPresident so unbind can remove its click listener.
   */
  private View view2131232712;

  private View view2131232845;

  private View view2131232816;

  private View view2131232440;

  public FeeIdentityChooseBottomDialogFragment_ViewBinding(
      final FeeIdentityChooseBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at binding time instead of later.
    view = Utils.findRequiredView(source, R.id.tvPresident, "field 'tvPresident' and method 'onViewClicked'");
    target.tvPresident = Utils.castView(view, R.id.tvPresident, "field 'tvPresident'", TextView.class);
    view2131232712 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViceChairman, "field 'tvViceChairman' and method 'onViewClicked'");
    target.tvViceChairman = Utils.castView(view, R.id.tvViceChairman, "field 'tvViceChairman'", TextView.class);
    view2131232845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrustee, "field 'tvTrustee' and method 'onViewClicked'");
    target.tvTrustee = Utils.castView(view, R.id.tvTrustee, "field 'tvTrustee'", TextView.class);
    view2131232816 = view;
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
    FeeIdentityChooseBottomDialogFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields ensures that no code after onDestroyView can use the old
    // views.
    target.tvPresident = null;
    target.tvViceChairman = null;
    target.tvTrustee = null;
    target.tvCancel = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    view2131232712.setOnClickListener(null);
    view2131232712 = null;
    view2131232845.setOnClickListener(null);
    view2131232845 = null;
    view2131232816.setOnClickListener(null);
    view2131232816 = null;
    view2131232440.setOnClickListener(null);
    view2131232440 = null;
  }
}
