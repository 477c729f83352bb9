/*
 * Connects the activity's titleBar and btnAddGroup fields to views found in the layout. It routes
 * add-button clicks to onViewClicked through a debouncing listener. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.mimenia.network.groupChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class SelectGroupChatContactsActivity_ViewBinding implements Unbinder {
  private SelectGroupChatContactsActivity target;

  private View btnAddGroupView;

  @UiThread
  public SelectGroupChatContactsActivity_ViewBinding(SelectGroupChatContactsActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupChatContactsActivity_ViewBinding(final SelectGroupChatContactsActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // Throws if the add button is missing, and the description string appears in that error.
    View view = Utils.findRequiredView(source, R.id.btn_add_group, "field 'btnAddGroup' and method 'onViewClicked'");
    target.btnAddGroup = Utils.castView(view, R.id.btn_add_group, "field 'btnAddGroup'", SuperButton.class);
    btnAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupChatContactsActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnAddGroup = null;

    // Removing the listener drops the button's reference back to the activity.
    btnAddGroupView.setOnClickListener(null);
    btnAddGroupView = null;
  }
}
