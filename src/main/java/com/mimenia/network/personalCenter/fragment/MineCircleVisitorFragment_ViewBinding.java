/*
 * The same binding as the visitor-2 fragment: rv and rlNoCircle are looked up under the given root
 * and nulled on unbind. The root must be the view the fragment inflated, because the lookups throw
 * if either id is absent.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class MineCircleVisitorFragment_ViewBinding implements Unbinder {
  private MineCircleVisitorFragment target;

  public MineCircleVisitorFragment_ViewBinding(final MineCircleVisitorFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNoCircle = Utils.findRequiredViewAsType(source, R.id.rl_no_circle, "field 'rlNoCircle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineCircleVisitorFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNoCircle = null;
  }
}
