/*
 * Binds the three views of TreatedMessageFragment from its inflated layout and clears them again
 * on unbind.
 */
package com.mimenia.network.messagePart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class TreatedMessageFragment_ViewBinding implements Unbinder {
  private TreatedMessageFragment target;

  public TreatedMessageFragment_ViewBinding(TreatedMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.treatedMsgRv = Utils.findRequiredViewAsType(source, R.id.treated_msg_rv, "field 'treatedMsgRv'", RecyclerView.class);
    target.treatedMsgSm = Utils.findRequiredViewAsType(source, R.id.treated_msg_sm, "field 'treatedMsgSm'", SmartRefreshLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TreatedMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.treatedMsgRv = null;
    target.treatedMsgSm = null;
    target.messageNull = null;
  }
}
