/*
 * Binds CircleFreeInviteMemberActivity's titleBar and bt from a root view and sends taps on bt to
 * target.onViewClicked; unbind undoes both and can run only once.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class CircleFreeInviteMemberActivity_ViewBinding implements Unbinder {
  private CircleFreeInviteMemberActivity target;

  /**
   * Separate reference so the listener can be removed after target.bt is nulled.
   */
  private View viewbt;

  public CircleFreeInviteMemberActivity_ViewBinding(CircleFreeInviteMemberActivity target) {
    // Decor view root: call only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CircleFreeInviteMemberActivity_ViewBinding(final CircleFreeInviteMemberActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    viewbt = view;
    // Debounced listener, so rapid repeat taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CircleFreeInviteMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bt = null;

    viewbt.setOnClickListener(null);
    viewbt = null;
  }
}
