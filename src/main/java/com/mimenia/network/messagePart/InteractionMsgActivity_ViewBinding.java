/*
 * Binds the four view fields of InteractionMsgActivity to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view. Each
 * ButterKnife lookup throws if the id is missing or the view has a different type, so a layout
 * change here fails at bind time.
 */
package com.mimenia.network.messagePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class InteractionMsgActivity_ViewBinding implements Unbinder {
  private InteractionMsgActivity target;

  public InteractionMsgActivity_ViewBinding(InteractionMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InteractionMsgActivity_ViewBinding(InteractionMsgActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.message_null = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'message_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InteractionMsgActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity keeps no references to its views after unbinding.
    target.titleBar = null;
    target.rv = null;
    target.smartRefresh = null;
    target.message_null = null;
  }
}
