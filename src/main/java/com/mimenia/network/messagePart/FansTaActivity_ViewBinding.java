/*
 * Links FansTaActivity's four @BindView fields to views in a layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches a
 * given root view. Each lookup fails if the id is missing or the view has another type. unbind may
 * run only once, because it drops the target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.mimenia.network.messagePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class FansTaActivity_ViewBinding implements Unbinder {
  private FansTaActivity target;

  @UiThread
  public FansTaActivity_ViewBinding(FansTaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansTaActivity_ViewBinding(FansTaActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.fansRv = Utils.findRequiredViewAsType(source, R.id.fans_rv, "field 'fansRv'", RecyclerView.class);
    target.fansSm = Utils.findRequiredViewAsType(source, R.id.fans_sm, "field 'fansSm'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansTaActivity target = this.target;
    // A null target means the bindings were already cleared, so this repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.fansRv = null;
    target.fansSm = null;
    target.rlEmpty = null;
  }
}
