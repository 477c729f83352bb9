/*
 * Looks up a fragment's RecyclerView, refresh container and no-product layout by id and stores
 * them in its fields. unbind sets the three fields to null and can be called only once.
 */
package com.mimenia.network.searchFind.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultProductCircleFragment_ViewBinding implements Unbinder {
  private SearchResultProductCircleFragment target;

  public SearchResultProductCircleFragment_ViewBinding(SearchResultProductCircleFragment target, View source) {
    this.target = target;

    // Each required lookup throws at once if the layout does not contain the id with a matching
    // view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoProduct = Utils.findRequiredViewAsType(source, R.id.llNoProduct, "field 'llNoProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultProductCircleFragment target = this.target;
    // This check makes a double unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.llNoProduct = null;
  }
}
