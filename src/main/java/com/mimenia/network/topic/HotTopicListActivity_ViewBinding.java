/*
 * Binds an activity's RecyclerView and pull-to-refresh container, and clears both on unbind.
 */
package com.mimenia.network.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotTopicListActivity_ViewBinding implements Unbinder {
  private HotTopicListActivity target;

  /**
   * Convenience constructor rooted at the window's decor view. It works only once the content view
   * is set, since both lookups are required.
   */
  public HotTopicListActivity_ViewBinding(HotTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotTopicListActivity_ViewBinding(final HotTopicListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotTopicListActivity target = this.target;
    // A second call throws here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
  }
}
