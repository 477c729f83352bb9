/*
 * Assigns AitMineActivity's four @BindView fields from views found by id and, on unbind, clears
 * them. Each lookup is required, so a missing id or wrong view type fails while binding.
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

public class AitMineActivity_ViewBinding implements Unbinder {
  private AitMineActivity target;

  @UiThread
  public AitMineActivity_ViewBinding(AitMineActivity target) {
    // With no source given, lookups run over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AitMineActivity_ViewBinding(AitMineActivity target, View source) {
    this.target = target;

    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AitMineActivity target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageNull = null;
    target.titleBar = null;
    target.rv = null;
    target.sm = null;
  }
}
