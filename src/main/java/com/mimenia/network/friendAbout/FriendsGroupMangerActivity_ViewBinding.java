/*
 * Finds the four views used by FriendsGroupMangerActivity under a root view and stores them in its
 * fields, and clears those fields again on unbind.
 */
package com.mimenia.network.friendAbout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class FriendsGroupMangerActivity_ViewBinding implements Unbinder {
  private FriendsGroupMangerActivity target;

  @UiThread
  public FriendsGroupMangerActivity_ViewBinding(FriendsGroupMangerActivity target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsGroupMangerActivity_ViewBinding(FriendsGroupMangerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type, so a layout
    // change without matching ids fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvMyGroup = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'rvMyGroup'", RecyclerView.class);
    target.etAddNewGroup = Utils.findRequiredViewAsType(source, R.id.et_add_new_group, "field 'etAddNewGroup'", AppCompatEditText.class);
    target.btnAddGroup = Utils.findRequiredViewAsType(source, R.id.btn_add_group, "field 'btnAddGroup'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsGroupMangerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to these views.
    target.titleBar = null;
    target.rvMyGroup = null;
    target.etAddNewGroup = null;
    target.btnAddGroup = null;
  }
}
