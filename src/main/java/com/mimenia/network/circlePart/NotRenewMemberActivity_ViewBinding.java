/*
 * Looks up the title bar, query box, two RecyclerViews and two SmartRefreshLayouts of
 * NotRenewMemberActivity by resource id and stores them in its fields. unbind nulls them again,
 * and a second unbind throws because target is already cleared.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class NotRenewMemberActivity_ViewBinding implements Unbinder {
  private NotRenewMemberActivity target;

  public NotRenewMemberActivity_ViewBinding(NotRenewMemberActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public NotRenewMemberActivity_ViewBinding(NotRenewMemberActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the quoted
    // field, so the layout must contain all six views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ClearEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.smSearch = Utils.findRequiredViewAsType(source, R.id.smSearch, "field 'smSearch'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotRenewMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.rv = null;
    target.rvSearch = null;
    target.sm = null;
    target.smSearch = null;
  }
}
