/*
 * Wires a search-result fragment to its layout with ButterKnife: the constructor finds the list,
 * refresh layout, image and empty-state views under source by id and stores them in the fragment's
 * fields, and unbind clears them again.
 */
package com.mimenia.network.globalsearch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobalResultCircleFragment_ViewBinding implements Unbinder {
  private GlobalResultCircleFragment target;

  public GlobalResultCircleFragment_ViewBinding(GlobalResultCircleFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing under
    // source or the view found has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GlobalResultCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sm = null;
    target.iv = null;
    target.emptyRl = null;
  }
}
