/*
 * Wires the circle-sync screen's list and title bar from the screen's views into the activity's
 * fields and clears them on unbind. No click handlers are attached, so unbind only nulls the two
 * fields.
 */
package com.mimenia.network.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class DynamicSyncCircleActivity_ViewBinding implements Unbinder {
  private DynamicSyncCircleActivity target;

  public DynamicSyncCircleActivity_ViewBinding(DynamicSyncCircleActivity target) {
    // Searches the window's decor view, so this must run after setContentView, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicSyncCircleActivity_ViewBinding(DynamicSyncCircleActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The lookup also checks the type, so the titleBar id must belong to an EasyTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
  }

  @Override
  public void unbind() {
    DynamicSyncCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.titleBar = null;
  }
}
