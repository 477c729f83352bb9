/*
 * Binds the list, refresh layout and empty view of UntreatedMessageFragment from its layout and
 * clears them on unbind.
 */
package com.mimenia.network.messagePart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class UntreatedMessageFragment_ViewBinding implements Unbinder {
  private UntreatedMessageFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, naming the field in the
   * message; messageNull uses the same id as the handled-messages screen.
   */
  public UntreatedMessageFragment_ViewBinding(UntreatedMessageFragment target, View source) {
    this.target = target;

    target.untreatedMsgRv = Utils.findRequiredViewAsType(source, R.id.untreated_msg_rv, "field 'untreatedMsgRv'", RecyclerView.class);
    target.untreatedMsgSm = Utils.findRequiredViewAsType(source, R.id.untreated_msg_sm, "field 'untreatedMsgSm'", SmartRefreshLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UntreatedMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.untreatedMsgRv = null;
    target.untreatedMsgSm = null;
    target.messageNull = null;
  }
}
