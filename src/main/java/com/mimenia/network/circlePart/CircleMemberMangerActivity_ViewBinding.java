/*
 * Assigns the member-management activity's view fields: the constructor finds each required view
 * by id under a root view and stores it in the target's package-visible field, and unbind sets
 * them back to null. The target is held only until unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class CircleMemberMangerActivity_ViewBinding implements Unbinder {
  private CircleMemberMangerActivity target;

  public CircleMemberMangerActivity_ViewBinding(CircleMemberMangerActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CircleMemberMangerActivity_ViewBinding(CircleMemberMangerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleMemberMangerActivity target = this.target;
    // Clearing this.target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.searchClear = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
