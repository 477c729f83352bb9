/*
 * Binds a title bar, a ViewPager and a MagicIndicator from the activity's layout to its fields,
 * and clears them in unbind. No click handlers are attached, so unbind only has fields to null,
 * and it throws if it is run twice.
 */
package com.mimenia.network.messagePart;

import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class SysActivity_ViewBinding implements Unbinder {
  private SysActivity target;

  public SysActivity_ViewBinding(SysActivity target) {
    // Searches the window's decor view, so setContentView must already have run, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SysActivity_ViewBinding(final SysActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    SysActivity target = this.target;
    // Each binding unbinds once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vp = null;
    target.magicIndicator = null;
  }
}
