/*
 * Wires the views of a PersonalDynamocFragment layout into that fragment's fields and clears them
 * again. The constructor looks up each view by id under the given root and casts it to the field's
 * type. unbind then nulls the same fields, and it can run only once per binding.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class PersonalDynamocFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private PersonalDynamocFragment target;

  public PersonalDynamocFragment_ViewBinding(PersonalDynamocFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source, so
    // every listed id must exist in the inflated layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNoDynamicStateVisitor = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateVisitor, "field 'rlNoDynamicStateVisitor'", RelativeLayout.class);
    target.tvPublishDy = Utils.findRequiredViewAsType(source, R.id.tvPublishDy, "field 'tvPublishDy'", TextView.class);
    target.btnPublishDynamic = Utils.findRequiredViewAsType(source, R.id.btnPublishDynamic, "field 'btnPublishDynamic'", Button.class);
    target.rlNoDynamicStateOneself = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateOneself, "field 'rlNoDynamicStateOneself'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDynamocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.rv = null;
    target.rlNoDynamicStateVisitor = null;
    target.tvPublishDy = null;
    target.btnPublishDynamic = null;
    target.rlNoDynamicStateOneself = null;
    target.smartRefresh = null;
  }
}
