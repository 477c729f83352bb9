/*
 * Binds the reply, delete and cancel text views of a target fragment from a source view, and
 * routes clicks on all three to the target's onViewClicked. The constructor looks up each required
 * view, casts it to TextView, stores it on the target and in a private field, and attaches a
 * debouncing click listener. unbind undoes this once: it clears the target's fields and detaches
 * each listener.
 */
package com.mimenia.network.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class DynamicDeleteReplayBottomDialogFragment_ViewBinding implements Unbinder {
  private DynamicDeleteReplayBottomDialogFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View view2131232753;

  private View view2131232509;

  private View view2131232440;

  public DynamicDeleteReplayBottomDialogFragment_ViewBinding(
      final DynamicDeleteReplayBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvReplay, "field 'tvReplay' and method 'onViewClicked'");
    target.tvReplay = Utils.castView(view, R.id.tvReplay, "field 'tvReplay'", TextView.class);
    view2131232753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131232509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131232440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDeleteReplayBottomDialogFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails here
    // instead of calling setOnClickListener on the views it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplay = null;
    target.tvDelete = null;
    target.tvCancel = null;

    view2131232753.setOnClickListener(null);
    view2131232753 = null;
    view2131232509.setOnClickListener(null);
    view2131232509 = null;
    view2131232440.setOnClickListener(null);
    view2131232440 = null;
  }
}
