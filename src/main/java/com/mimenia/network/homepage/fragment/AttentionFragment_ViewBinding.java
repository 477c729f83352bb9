/*
 * Binds AttentionFragment's list, rlconnent layout, tvconnent button, empty-state layout and
 * refresh layout with ButterKnife; unbind nulls the five fields and refuses to run twice.
 */
package com.mimenia.network.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Every lookup searches under source, and a missing id or wrong type throws with the quoted
   * field in the message.
   */
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlconnent = Utils.findRequiredViewAsType(source, R.id.rlconnent, "field 'rlconnent'", RelativeLayout.class);
    target.tvconnent = Utils.findRequiredViewAsType(source, R.id.tvconnent, "field 'tvconnent'", Button.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields read null after this, so the fragment must not touch them until it is bound
    // again.
    target.rv = null;
    target.rlconnent = null;
    target.tvconnent = null;
    target.rlEmpty = null;
    target.smartRefresh = null;
  }
}
