/*
 * Connects four views of the pending-member screen to a CircleToAuditMemberActivity's fields by
 * resource id, throwing if any id is missing or of the wrong type. unbind nulls those fields once,
 * and a second call throws.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class CircleToAuditMemberActivity_ViewBinding implements Unbinder {
  private CircleToAuditMemberActivity target;

  public CircleToAuditMemberActivity_ViewBinding(CircleToAuditMemberActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CircleToAuditMemberActivity_ViewBinding(CircleToAuditMemberActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmptyMember = Utils.findRequiredViewAsType(source, R.id.rlEmptyMember, "field 'rlEmptyMember'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircleToAuditMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails the null check.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlEmptyMember = null;
  }
}
