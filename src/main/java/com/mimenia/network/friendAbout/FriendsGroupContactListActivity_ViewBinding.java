/*
 * Looks up FriendsGroupContactListActivity's title bar, group list and refresh layout by id and
 * stores them in its fields, throwing if any view is missing or has the wrong type. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set. unbind clears the fields and throws if it is called twice.
 */
package com.mimenia.network.friendAbout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsGroupContactListActivity_ViewBinding implements Unbinder {
  private FriendsGroupContactListActivity target;

  public FriendsGroupContactListActivity_ViewBinding(FriendsGroupContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsGroupContactListActivity_ViewBinding(FriendsGroupContactListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvMyGroup = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'rvMyGroup'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendsGroupContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.rvMyGroup = null;
    target.refreshLayout = null;
  }
}
