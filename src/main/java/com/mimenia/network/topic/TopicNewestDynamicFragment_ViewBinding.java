/*
 * Binds a fragment's RecyclerView, no-posts layout and pull-to-refresh container from its root
 * view. It nulls them on unbind, so the fragment no longer references those views.
 */
package com.mimenia.network.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicNewestDynamicFragment_ViewBinding implements Unbinder {
  private TopicNewestDynamicFragment target;

  public TopicNewestDynamicFragment_ViewBinding(final TopicNewestDynamicFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNoDynamicState = Utils.findRequiredViewAsType(source, R.id.rlNoDynamicState, "field 'rlNoDynamicState'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicNewestDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding is spent, and a second unbind throws.
    this.target = null;

    target.rv = null;
    target.rlNoDynamicState = null;
    target.smartRefresh = null;
  }
}
