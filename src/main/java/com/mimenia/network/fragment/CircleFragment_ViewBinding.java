/*
 * Connects CircleFragment's fields to its layout: the constructor finds each required view by id,
 * casts it and stores it in the fragment, and gives the three clickable views a debouncing
 * listener that calls onViewClicked. unbind clears those fields and listeners.
 */
package com.mimenia.network.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which makes a second unbind fail.
   */
  private CircleFragment target;

  /**
   * These views are held so that unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View ivCircleSearchView;
  private View ivCreateCircleView;
  private View rlSearchView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivCircleSearch, "field 'ivCircleSearch' and method 'onViewClicked'");
    target.ivCircleSearch = Utils.castView(view, R.id.ivCircleSearch, "field 'ivCircleSearch'", ImageView.class);
    ivCircleSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive close together, so a double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreateCircle, "field 'ivCreateCircle' and method 'onViewClicked'");
    target.ivCreateCircle = Utils.castView(view, R.id.ivCreateCircle, "field 'ivCreateCircle'", ImageView.class);
    ivCreateCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout only need lookup, so no listener is attached.
    target.rvCommendCircle = Utils.findRequiredViewAsType(source, R.id.rvCommendCircle, "field 'rvCommendCircle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh =Utils.findRequiredViewAsType(source,R.id.smartRefresh,"field 'smartRefresh'",SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleSearch = null;
    target.ivCreateCircle = null;
    target.rvCommendCircle = null;
    target.rlSearch = null;
    target.smartRefresh = null;

    ivCircleSearchView.setOnClickListener(null);
    ivCircleSearchView = null;
    ivCreateCircleView.setOnClickListener(null);
    ivCreateCircleView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
