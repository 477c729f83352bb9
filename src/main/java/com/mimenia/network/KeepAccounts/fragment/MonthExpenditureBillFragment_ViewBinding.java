/*
 * Binds MonthExpenditureBillFragment's list (rv), its pull-to-refresh layout and the llNoDate
 * layout, and sets them back to null in unbind. Between these two calls the fragment may use the
 * three fields.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class MonthExpenditureBillFragment_ViewBinding implements Unbinder {
  private MonthExpenditureBillFragment target;

  public MonthExpenditureBillFragment_ViewBinding(MonthExpenditureBillFragment target, View source) {
    this.target = target;

    // The three lookups read ids from source, which has to be the fragment's inflated view for
    // R.id.rv, R.id.smartRefresh and R.id.llNoDate to be found.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.llNoDate, "field 'llNoDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthExpenditureBillFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than touch a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.llNoDate = null;
  }
}
