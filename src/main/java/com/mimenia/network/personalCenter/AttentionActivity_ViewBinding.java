/*
 * Binds the title bar, list, refresh layout and empty-state views of AttentionActivity into its
 * fields and clears them again. Lookups fail if a view is missing or of the wrong type. unbind
 * nulls all the fields it set and throws if called a second time.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  public AttentionActivity_ViewBinding(AttentionActivity target) {
    // Without an explicit source view, ids are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.attentionRv = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'attentionRv'", RecyclerView.class);
    target.attrentionSm = Utils.findRequiredViewAsType(source, R.id.attrention_sm, "field 'attrentionSm'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttentionActivity target = this.target;
    // The target is nulled right after this check, which makes a second unbind throw instead of
    // silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.attentionRv = null;
    target.attrentionSm = null;
    target.rlEmpty = null;
  }
}
