/*
 * Binds a fragment's RecyclerView, refresh container and no-posts layout from its root view, and
 * nulls all three on unbind.
 */
package com.mimenia.network.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicHotDynamicFragment_ViewBinding implements Unbinder {
  private TopicHotDynamicFragment target;

  /**
   * Takes the fragment and its inflated root; the binding keeps a reference to the fragment until
   * unbind.
   */
  public TopicHotDynamicFragment_ViewBinding(TopicHotDynamicFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or has another view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rlNoDynamicState = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicState, "field 'rlNoDynamicState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopicHotDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first so that repeated unbinds fail at the null check.
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.rlNoDynamicState = null;
  }
}
