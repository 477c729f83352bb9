/*
 * Binds the rv, tvNoDynamicState and fabAddDynamic fields of CompanyDynamocStateFragment from the
 * inflated layout and routes floating-button taps to onPublishFeedClick. unbind nulls those
 * fields, detaches the listener and refuses to run twice.
 */
package com.mimenia.network.companyCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class CompanyDynamocStateFragment_ViewBinding implements Unbinder {
  private CompanyDynamocStateFragment target;

  /**
   * Reference to the floating button, held only so unbind can remove its listener.
   */
  private View view2131231255;

  @UiThread
  public CompanyDynamocStateFragment_ViewBinding(final CompanyDynamocStateFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNoDynamicState = Utils.findRequiredViewAsType(source, R.id.tvNoDynamicState, "field 'tvNoDynamicState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_dynamic, "field 'fabAddDynamic' and method 'onPublishFeedClick'");
    target.fabAddDynamic = Utils.castView(view, R.id.fab_add_dynamic, "field 'fabAddDynamic'", FloatingActionButton.class);
    view2131231255 = view;
    // DebouncingOnClickListener suppresses immediate repeat taps before it calls
    // onPublishFeedClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishFeedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDynamocStateFragment target = this.target;
    // A null target means unbind already ran, and the exception reports the double call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.rv = null;
    target.tvNoDynamicState = null;
    target.fabAddDynamic = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
