/*
 * Fills MineCircleFragment's view fields from its root view and sends clicks on four of them to
 * onViewClicked. The constructor finds each clickable view, casts it to its field type and stores
 * it in a private field as well. It then sets a DebouncingOnClickListener on it, which filters
 * rapid repeated clicks. unbind() clears the fragment's fields and removes those four listeners
 * through the stored references.
 */
package com.mimenia.network.minePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class MineCircleFragment_ViewBinding implements Unbinder {
  private MineCircleFragment target;

  /**
   * These four views are kept here because unbind clears the fragment's fields first but still
   * needs the views to remove their listeners.
   */
  private View tvCreateCircleView;
  private View llCreateCircleView;
  private View btnCreateCircleView;
  private View rlShowToAuditView;

  @UiThread
  public MineCircleFragment_ViewBinding(final MineCircleFragment target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same reference can be cast into the field
    // and also given a click listener.
    view = Utils.findRequiredView(source, R.id.tvCreateCircle, "field 'tvCreateCircle' and method 'onViewClicked'");
    target.tvCreateCircle = Utils.castView(view, R.id.tvCreateCircle, "field 'tvCreateCircle'", TextView.class);
    tvCreateCircleView = view;
    // Each of the four listeners forwards the clicked view to onViewClicked, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMineCircleHeader = Utils.findRequiredViewAsType(source, R.id.rlMineCircleHeader, "field 'rlMineCircleHeader'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llCreateCircle, "field 'llCreateCircle' and method 'onViewClicked'");
    target.llCreateCircle = Utils.castView(view, R.id.llCreateCircle, "field 'llCreateCircle'", LinearLayout.class);
    llCreateCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoDynamicState = Utils.findRequiredViewAsType(source, R.id.tvNoDynamicState, "field 'tvNoDynamicState'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCreateCircle, "field 'btnCreateCircle' and method 'onViewClicked'");
    target.btnCreateCircle = Utils.castView(view, R.id.btnCreateCircle, "field 'btnCreateCircle'", Button.class);
    btnCreateCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShowToAudit, "field 'rlShowToAudit' and method 'onViewClicked'");
    target.rlShowToAudit = Utils.castView(view, R.id.rlShowToAudit, "field 'rlShowToAudit'", RelativeLayout.class);
    rlShowToAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCreateCircle = Utils.findRequiredViewAsType(source, R.id.rlCreateCircle, "field 'rlCreateCircle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCircleFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateCircle = null;
    target.rlMineCircleHeader = null;
    target.rv = null;
    target.llCreateCircle = null;
    target.tvNoDynamicState = null;
    target.btnCreateCircle = null;
    target.rlShowToAudit = null;
    target.rlCreateCircle = null;

    // Removing each listener drops the reference that the listener holds to the fragment.
    tvCreateCircleView.setOnClickListener(null);
    tvCreateCircleView = null;
    llCreateCircleView.setOnClickListener(null);
    llCreateCircleView = null;
    btnCreateCircleView.setOnClickListener(null);
    btnCreateCircleView = null;
    rlShowToAuditView.setOnClickListener(null);
    rlShowToAuditView = null;
  }
}
