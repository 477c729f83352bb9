/*
 * Connects GenderChooseBottomDislogFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns it to the fragment's field, and routes clicks on the three text
 * views to the fragment's onViewClicked. unbind reverses this, clearing the fragment's fields and
 * the click listeners so that nothing holds the views after they are destroyed.
 */
package com.mimenia.network.companyCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class GenderChooseBottomDislogFragment_ViewBinding implements Unbinder {
  private GenderChooseBottomDislogFragment target;

  /**
   * These views are kept here as well as in the fragment's fields, so unbind can still remove
   * their click listeners after it has nulled those fields.
   */
  private View tvManView;
  private View tvWomanView;
  private View tvCancelView;

  @UiThread
  public GenderChooseBottomDislogFragment_ViewBinding(GenderChooseBottomDislogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvMan, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tvMan, "field 'tvMan'", TextView.class);
    tvManView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap reports the
    // choice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.LogoutGroupChat = Utils.findRequiredViewAsType(source, R.id.LogoutGroupChat, "field 'LogoutGroupChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvWoman, "field 'tvWoman' and method 'onViewClicked'");
    target.tvWoman = Utils.castView(view, R.id.tvWoman, "field 'tvWoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderChooseBottomDislogFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.LogoutGroupChat = null;
    target.tvWoman = null;
    target.tvCancel = null;

    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
