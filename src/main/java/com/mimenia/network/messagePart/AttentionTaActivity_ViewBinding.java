/*
 * Assigns AttentionTaActivity's title bar, list, refresh layout and empty-state fields from views
 * found by id, and clears them on unbind. Each lookup is required, so a missing id or wrong view
 * type fails while binding rather than later.
 */
package com.mimenia.network.messagePart;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class AttentionTaActivity_ViewBinding implements Unbinder {
  private AttentionTaActivity target;

  @UiThread
  public AttentionTaActivity_ViewBinding(AttentionTaActivity target) {
    // With no source view, lookups run over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionTaActivity_ViewBinding(AttentionTaActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.attentionRv = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'attentionRv'", RecyclerView.class);
    target.attrentionSm = Utils.findRequiredViewAsType(source, R.id.attrention_sm, "field 'attrentionSm'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttentionTaActivity target = this.target;
    // A second unbind throws, since the first call drops the target reference before clearing
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.attentionRv = null;
    target.attrentionSm = null;
    target.rlEmpty = null;
  }
}
