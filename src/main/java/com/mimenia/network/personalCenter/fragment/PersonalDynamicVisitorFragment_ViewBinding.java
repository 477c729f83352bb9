/*
 * Binds a fragment's RecyclerView, pull-to-refresh container and no-content layout from its root
 * view into its fields. unbind nulls them again, so the fragment stops holding those views, and a
 * second unbind throws.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDynamicVisitorFragment_ViewBinding implements Unbinder {
  private PersonalDynamicVisitorFragment target;

  public PersonalDynamicVisitorFragment_ViewBinding(final PersonalDynamicVisitorFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout lacks the id or holds a
    // different view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rlNoDynamicStateVisitor = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateVisitor, "field 'rlNoDynamicStateVisitor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDynamicVisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.rlNoDynamicStateVisitor = null;
  }
}
