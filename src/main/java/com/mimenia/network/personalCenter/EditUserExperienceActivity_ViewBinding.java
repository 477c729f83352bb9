/*
 * Binds the edit-experience screen's title bar, tab indicator and pager from the window view tree
 * into the activity, and clears them once on unbind.
 */
package com.mimenia.network.personalCenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class EditUserExperienceActivity_ViewBinding implements Unbinder {
  private EditUserExperienceActivity target;

  public EditUserExperienceActivity_ViewBinding(EditUserExperienceActivity target) {
    // Looks views up from the decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserExperienceActivity_ViewBinding(EditUserExperienceActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so the layout must keep these three ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EditUserExperienceActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.vp = null;
  }
}
