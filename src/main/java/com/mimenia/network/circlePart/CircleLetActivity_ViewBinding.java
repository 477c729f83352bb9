/*
 * Binds CircleLetActivity's four @BindView fields to views looked up in a source view, which
 * defaults to the activity window's decor view; each lookup requires the view to exist with the
 * expected type. unbind nulls those same fields and works only once.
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

public class CircleLetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private CircleLetActivity target;

  public CircleLetActivity_ViewBinding(CircleLetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleLetActivity_ViewBinding(CircleLetActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.searchBarView = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'searchBarView'", ClearEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleLetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchBarView = null;
    target.rv = null;
    target.sm = null;
  }
}
