/*
 * Binds a dialog fragment's cancel and confirm text views and its RecyclerView, sends both taps to
 * onViewClicked(View), and undoes all of it on unbind. The local view is reused for each clickable
 * id, so its listener and kept reference must be set before the next lookup overwrites it.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class SelectWorkTradeDialogFragment_ViewBinding implements Unbinder {
  private SelectWorkTradeDialogFragment target;

  /**
   * Private copies of the clickable views, needed because unbind clears the fragment's fields
   * before it removes the listeners.
   */
  private View viewtvcancel;

  private View viewtvsure;

  public SelectWorkTradeDialogFragment_ViewBinding(final SelectWorkTradeDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    viewtvcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    viewtvsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectWorkTradeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rv = null;
    target.tvSure = null;

    // Without this the views would keep calling into a fragment whose fields are already null.
    viewtvcancel.setOnClickListener(null);
    viewtvcancel = null;
    viewtvsure.setOnClickListener(null);
    viewtvsure = null;
  }
}
