/*
 * Connects the fan-list screen's fields to its views: a title bar, the fans RecyclerView, the
 * SmartRefreshLayout around it and an empty-state layout. The one-argument constructor searches
 * the activity's window decor view, and each lookup throws if the id is missing or the view has a
 * different type. unbind nulls those fields and may be called only once.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class PersonFansActivity_ViewBinding implements Unbinder {

  private PersonFansActivity target;

  public PersonFansActivity_ViewBinding(PersonFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonFansActivity_ViewBinding(PersonFansActivity target, View source) {
    this.target = target;

    target.titleBar = Utils
        .findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.fansRv = Utils
        .findRequiredViewAsType(source, R.id.fans_rv, "field 'fansRv'", RecyclerView.class);
    target.fansSm = Utils
        .findRequiredViewAsType(source, R.id.fans_sm, "field 'fansSm'", SmartRefreshLayout.class);
    target.rlEmpty = Utils
        .findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonFansActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind call reaches the exception above instead
    // of nulling fields again.
    this.target = null;

    target.titleBar = null;
    target.fansRv = null;
    target.fansSm = null;
    target.rlEmpty = null;
  }
}
