/*
 * Binds titleBar and tvValidPeriod into CircleInviteAdminActivity and sends taps on the bt view to
 * target.onViewClicked(); unbind clears the fields and that listener and may run only once.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class CircleInviteAdminActivity_ViewBinding implements Unbinder {
  private CircleInviteAdminActivity target;

  /**
   * bt is not stored in any activity field by this class, so this is the only handle unbind has
   * for removing the listener.
   */
  private View viewbt;

  public CircleInviteAdminActivity_ViewBinding(CircleInviteAdminActivity target) {
    // Decor view root: the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CircleInviteAdminActivity_ViewBinding(final CircleInviteAdminActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tvValidPeriod, "field 'tvValidPeriod'", TextView.class);
    // Looked up only for its click; a missing view still throws.
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    viewbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CircleInviteAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvValidPeriod = null;

    viewbt.setOnClickListener(null);
    viewbt = null;
  }
}
