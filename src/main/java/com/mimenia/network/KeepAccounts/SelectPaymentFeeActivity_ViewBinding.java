/*
 * Looks up SelectPaymentFeeActivity's title bar, list, empty view and refresh layout by id in a
 * source view, casts each to its field's type and assigns it, and nulls those fields on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package com.mimenia.network.KeepAccounts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class SelectPaymentFeeActivity_ViewBinding implements Unbinder {
  private SelectPaymentFeeActivity target;

  public SelectPaymentFeeActivity_ViewBinding(SelectPaymentFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPaymentFeeActivity_ViewBinding(SelectPaymentFeeActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.llNoDate, "field 'llNoDate'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectPaymentFeeActivity target = this.target;
    // Unbinding works once: target is cleared here, so a second call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.llNoDate = null;
    target.smartRefresh = null;
  }
}
