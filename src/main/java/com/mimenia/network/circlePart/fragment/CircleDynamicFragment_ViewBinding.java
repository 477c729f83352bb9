/*
 * Binds six views of CircleDynamicFragment's layout to its fields and clears them again. The
 * constructor looks up each id under source through ButterKnife's Utils, which throws
 * IllegalStateException naming the field when a view is absent or of the wrong type. unbind may
 * run once: it detaches the target, then nulls every field.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDynamicFragment_ViewBinding implements Unbinder {
  private CircleDynamicFragment target;

  public CircleDynamicFragment_ViewBinding(final CircleDynamicFragment target, View source) {
    this.target = target;

    target.rlNoSee = Utils.findRequiredViewAsType(source, R.id.rlNoSee, "field 'rlNoSee'", RelativeLayout.class);
    target.tvNoDynamicState = Utils.findRequiredViewAsType(source, R.id.tvNoDynamicState, "field 'tvNoDynamicState'", TextView.class);
    target.rlNoDynamicStateAdmin = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateAdmin, "field 'rlNoDynamicStateAdmin'", RelativeLayout.class);
    target.rlNoDynamicStateVisitor = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicStateVisitor, "field 'rlNoDynamicStateVisitor'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleDynamicFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so fragment code
    // running after this sees null.
    target.rlNoSee = null;
    target.tvNoDynamicState = null;
    target.rlNoDynamicStateAdmin = null;
    target.rlNoDynamicStateVisitor = null;
    target.smartRefresh = null;
    target.rv = null;
  }
}
