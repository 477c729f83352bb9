/*
 * Looks up the four views TradeDetailsActivity uses by resource id and stores them in the
 * activity's package-private fields; unbind clears them again. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType throws if a view is absent or of the
 * wrong type, and its message names the field.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class TradeDetailsActivity_ViewBinding implements Unbinder {
  private TradeDetailsActivity target;

  public TradeDetailsActivity_ViewBinding(TradeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeDetailsActivity_ViewBinding(TradeDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llRecordEmpty = Utils.findRequiredViewAsType(source, R.id.llRecordEmpty, "field 'llRecordEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TradeDetailsActivity target = this.target;
    // Bindings can be cleared only once: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llRecordEmpty = null;
  }
}
