/*
 * Binds the area switch screen's location row, list, title bar and location text to
 * SwitchAreaActivity's fields with ButterKnife; no click listeners are set, and unbind nulls the
 * four fields.
 */
package com.mimenia.network.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SwitchAreaActivity_ViewBinding implements Unbinder {
  private SwitchAreaActivity target;

  /**
   * Looks the views up under the window's decor view, so setContentView must already have run.
   */
  public SwitchAreaActivity_ViewBinding(SwitchAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchAreaActivity_ViewBinding(SwitchAreaActivity target, View source) {
    this.target = target;

    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchAreaActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLocation = null;
    target.rv = null;
    target.titleBar = null;
    target.tvLocation = null;
  }
}
