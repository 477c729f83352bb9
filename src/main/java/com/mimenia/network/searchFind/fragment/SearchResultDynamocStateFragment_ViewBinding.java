/*
 * Binds the RecyclerView, pull-to-refresh container and no-posts layout of a fragment into its
 * fields. It releases them on unbind, so the fragment holds none of these views once unbind runs.
 */
package com.mimenia.network.searchFind.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultDynamocStateFragment_ViewBinding implements Unbinder {
  private SearchResultDynamocStateFragment target;

  /**
   * No listeners are set, so the target parameter does not need to be final.
   */
  public SearchResultDynamocStateFragment_ViewBinding(SearchResultDynamocStateFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoDynamicState = Utils.findRequiredViewAsType(source, R.id.ll_no_dynamic_state, "field 'llNoDynamicState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultDynamocStateFragment target = this.target;
    // Unbinding works once, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.llNoDynamicState = null;
  }
}
