/*
 * Binds SelectFriendChooseGroupActivity's title bar, address-book row, group list and new-group
 * input to its fields. Taps on the address-book row and the add button go to onViewClicked. The
 * one-argument constructor searches the activity's decor view. unbind nulls the seven fields and
 * detaches both click listeners, and it throws if called again.
 */
package com.mimenia.network.imPart;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class SelectFriendChooseGroupActivity_ViewBinding implements Unbinder {
  private SelectFriendChooseGroupActivity target;

  private View rlAddressBookClickView;

  private View btnAddGroupClickView;

  public SelectFriendChooseGroupActivity_ViewBinding(SelectFriendChooseGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has another type, so the layout
   * must contain all seven ids.
   */
  public SelectFriendChooseGroupActivity_ViewBinding(final SelectFriendChooseGroupActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tvAddressBook = Utils.findRequiredViewAsType(source, R.id.tv_address_book, "field 'tvAddressBook'", TextView.class);
    target.ivAddressBookSelect = Utils.findRequiredViewAsType(source, R.id.iv_address_book_select, "field 'ivAddressBookSelect'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.rl_address_book, "field 'rlAddressBook' and method 'onViewClicked'");
    target.rlAddressBook = Utils.castView(view, R.id.rl_address_book, "field 'rlAddressBook'", RelativeLayout.class);
    // Saved so unbind can remove this listener, because the local view is reused for the add
    // button below.
    rlAddressBookClickView = view;
    // The debouncing listener ignores taps that arrive before the main thread has handled the
    // previous one, so a burst of taps within one frame reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyGroup = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'rvMyGroup'", RecyclerView.class);
    target.etAddNewGroup = Utils.findRequiredViewAsType(source, R.id.et_add_new_group, "field 'etAddNewGroup'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_group, "field 'btnAddGroup' and method 'onViewClicked'");
    target.btnAddGroup = Utils.castView(view, R.id.btn_add_group, "field 'btnAddGroup'", SuperButton.class);
    btnAddGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectFriendChooseGroupActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAddressBook = null;
    target.ivAddressBookSelect = null;
    target.rlAddressBook = null;
    target.rvMyGroup = null;
    target.etAddNewGroup = null;
    target.btnAddGroup = null;

    rlAddressBookClickView.setOnClickListener(null);
    rlAddressBookClickView = null;
    btnAddGroupClickView.setOnClickListener(null);
    btnAddGroupClickView = null;
  }
}
