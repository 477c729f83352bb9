/*
 * Binds the fragment's list, empty placeholder and SmartRefreshLayout from its inflated root and
 * nulls all three on unbind. No listeners are attached here, so refresh and load-more callbacks
 * must be wired by the fragment after binding.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineDynamicVisitorFragment_ViewBinding implements Unbinder {
  private MineDynamicVisitorFragment target;

  public MineDynamicVisitorFragment_ViewBinding(final MineDynamicVisitorFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNoDynamicStateVisitor = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateVisitor, "field 'rlNoDynamicStateVisitor'", RelativeLayout.class);
    // The refresh layout must be under the same root as rv. A missing id or a different view class
    // makes this lookup throw.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineDynamicVisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNoDynamicStateVisitor = null;
    target.smartRefresh = null;
  }
}
