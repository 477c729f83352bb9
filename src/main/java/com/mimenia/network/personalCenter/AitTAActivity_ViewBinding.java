/*
 * Connects an AitTAActivity to its layout. The constructor finds each required view by id under a
 * root view, checks its type and stores it in the activity's field, then sends clicks on the bt
 * button to onViewClicked, which saves the chosen friends. unbind clears those fields and removes
 * the listener, and a second call throws.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class AitTAActivity_ViewBinding implements Unbinder {
  private AitTAActivity target;

  /**
   * Kept so that unbind removes the listener from the same button it was set on.
   */
  private View btView;

  @UiThread
  public AitTAActivity_ViewBinding(AitTAActivity target) {
    // The window's decor view is the root, so views are found only if the layout is already in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AitTAActivity_ViewBinding(final AitTAActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.searchBarView = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'searchBarView'", ClearEditText.class);
    target.topp = Utils.findRequiredViewAsType(source, R.id.topp, "field 'topp'", TextView.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.rvAit = Utils.findRequiredViewAsType(source, R.id.rv_ait, "field 'rvAit'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.btNo = Utils.findRequiredViewAsType(source, R.id.bt_no, "field 'btNo'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    btView = view;
    // Debounced so that a double tap does not run onViewClicked twice, which would set the result
    // and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AitTAActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchBarView = null;
    target.topp = null;
    target.searchRv = null;
    target.rvAit = null;
    target.rvMember = null;
    target.btNo = null;
    target.bt = null;
    target.rl = null;
    target.emptyRl = null;
    target.messageNull = null;

    btView.setOnClickListener(null);
    btView = null;
  }
}
