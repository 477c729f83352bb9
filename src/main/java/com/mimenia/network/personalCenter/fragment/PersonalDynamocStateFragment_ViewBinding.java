/*
 * Fills four view fields of a fragment from its root view and sets them back to null on unbind: a
 * RecyclerView, a publish text view and two RelativeLayouts, each from its own id. The layout must
 * contain both RelativeLayout ids, because a missing one throws at bind time.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class PersonalDynamocStateFragment_ViewBinding implements Unbinder {
  private PersonalDynamocStateFragment target;

  public PersonalDynamocStateFragment_ViewBinding(final PersonalDynamocStateFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPublishDy = Utils.findRequiredViewAsType(source, R.id.tvPublishDy, "field 'tvPublishDy'", TextView.class);
    target.rlNoDynamicStateVisitor = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateVisitor, "field 'rlNoDynamicStateVisitor'", RelativeLayout.class);
    target.rlNoDynamicStateOneself = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateOneself, "field 'rlNoDynamicStateOneself'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDynamocStateFragment target = this.target;
    // Guards against unbinding twice; the binding cannot be used again after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvPublishDy = null;
    target.rlNoDynamicStateVisitor = null;
    target.rlNoDynamicStateOneself = null;
  }
}
