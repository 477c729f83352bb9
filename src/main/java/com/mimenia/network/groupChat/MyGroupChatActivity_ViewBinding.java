/*
 * Connects MyGroupChatActivity's title bar and group list fields to the views with ids titleBar
 * and rv_my_group. When built from the activity alone, it searches from the window's decor view.
 * unbind sets both fields to null and throws if called a second time.
 */
package com.mimenia.network.groupChat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class MyGroupChatActivity_ViewBinding implements Unbinder {
  private MyGroupChatActivity target;

  public MyGroupChatActivity_ViewBinding(MyGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupChatActivity_ViewBinding(MyGroupChatActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvMyGroup = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'rvMyGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvMyGroup = null;
  }
}
