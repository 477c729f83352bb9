/*
 * Binds the collection list's RecyclerView and SmartRefreshLayout, together with an empty-state
 * image and layout, to the fragment's fields. unbind nulls all four and throws if it is run twice.
 * No click handlers are attached, so there is nothing else to detach.
 */
package com.mimenia.network.minePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectFragment_ViewBinding implements Unbinder {
  private MineCollectFragment target;

  /**
   * source is the root view to search; each id must be present there and of the named type, or the
   * lookup fails at once with the field named in the error.
   */
  public MineCollectFragment_ViewBinding(final MineCollectFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivNoPublish = Utils.findRequiredViewAsType(source, R.id.ivNoPublish, "field 'ivNoPublish'", ImageView.class);
    target.rlNoCollect = Utils.findRequiredViewAsType(source, R.id.rlNoCollect, "field 'rlNoCollect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectFragment target = this.target;
    // Nulls target first, so a repeated call hits this check and throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.ivNoPublish = null;
    target.rlNoCollect = null;
  }
}
