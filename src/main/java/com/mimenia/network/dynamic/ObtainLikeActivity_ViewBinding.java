/*
 * Connects the likes screen's title bar, list and pull-to-refresh layout to the activity's fields.
 * unbind nulls all three fields; a second call throws. Lookups fail fast when any of these ids is
 * missing from the content view.
 */
package com.mimenia.network.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ObtainLikeActivity_ViewBinding implements Unbinder {
  private ObtainLikeActivity target;

  public ObtainLikeActivity_ViewBinding(ObtainLikeActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ObtainLikeActivity_ViewBinding(ObtainLikeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The refresh layout must be a SmartRefreshLayout, or the cast check inside the lookup throws.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ObtainLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.smartRefresh = null;
  }
}
