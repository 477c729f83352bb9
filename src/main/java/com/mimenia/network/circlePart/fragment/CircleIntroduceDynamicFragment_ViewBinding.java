/*
 * Binds recyclerView and rlNoDynamicStateVisitor of CircleIntroduceDynamicFragment by id, and
 * lookup throws IllegalStateException if either view is missing or mistyped. unbind nulls both
 * fields and refuses a second call.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class CircleIntroduceDynamicFragment_ViewBinding implements Unbinder {
  private CircleIntroduceDynamicFragment target;

  public CircleIntroduceDynamicFragment_ViewBinding(CircleIntroduceDynamicFragment target, View source) {
    this.target = target;

    // No click listeners are set here, so unbind has only the two fields to clear.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlNoDynamicStateVisitor = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateVisitor, "field 'rlNoDynamicStateVisitor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircleIntroduceDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlNoDynamicStateVisitor = null;
  }
}
