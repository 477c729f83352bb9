/*
 * Finds the title bar and group list of MyFriendsGroupListActivity under a root view and stores
 * them in its fields, and clears them again on unbind.
 */
package com.mimenia.network.friendAbout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class MyFriendsGroupListActivity_ViewBinding implements Unbinder {
  private MyFriendsGroupListActivity target;

  @UiThread
  public MyFriendsGroupListActivity_ViewBinding(MyFriendsGroupListActivity target) {
    // The decor view is used as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendsGroupListActivity_ViewBinding(MyFriendsGroupListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, so layout and field types must
    // match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvMyGroup = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'rvMyGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsGroupListActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.titleBar = null;
    target.rvMyGroup = null;
  }
}
