/*
 * Binds four views from a UserNoticeFragment layout into the fragment's fields: two lists, an
 * empty-message area and a refresh layout. The constructor looks each one up by id in the given
 * root view, and a missing view or one of the wrong type stops binding with an error. unbind()
 * later sets those fields back to null.
 */
package com.mimenia.network.messagePart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class UserNoticeFragment_ViewBinding implements Unbinder {
  private UserNoticeFragment target;

  @UiThread
  public UserNoticeFragment_ViewBinding(UserNoticeFragment target, View source) {
    this.target = target;

    target.unreadRv = Utils.findRequiredViewAsType(source, R.id.unread_rv, "field 'unreadRv'", RecyclerView.class);
    target.readRv = Utils.findRequiredViewAsType(source, R.id.read_rv, "field 'readRv'", RecyclerView.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", RelativeLayout.class);
    target.niticeSm = Utils.findRequiredViewAsType(source, R.id.nitice_sm, "field 'niticeSm'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNoticeFragment target = this.target;
    // unbind() can run only once, because the first call sets target to null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadRv = null;
    target.readRv = null;
    target.messageNull = null;
    target.niticeSm = null;
  }
}
