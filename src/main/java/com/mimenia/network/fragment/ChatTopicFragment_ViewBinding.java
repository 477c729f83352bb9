/*
 * Binds a RecyclerView and a SmartRefreshLayout from the inflated layout into ChatTopicFragment's
 * fields, and nulls both on unbind. No listeners are attached here, so unbind only has fields to
 * clear.
 */
package com.mimenia.network.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class ChatTopicFragment_ViewBinding implements Unbinder {
  private ChatTopicFragment target;

  @UiThread
  public ChatTopicFragment_ViewBinding(ChatTopicFragment target, View source) {
    this.target = target;

    target.rvChatTopic = Utils.findRequiredViewAsType(source, R.id.rvChatTopic, "field 'rvChatTopic'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTopicFragment target = this.target;
    // target doubles as the bound flag: nulling it first makes any later unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatTopic = null;
    target.smartRefresh = null;
  }
}
