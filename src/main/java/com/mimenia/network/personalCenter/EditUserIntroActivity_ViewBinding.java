/*
 * Binds EditUserIntroActivity's title bar, intro editor and count label from a source view, and
 * unbind() clears them once. No click listeners are set here.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditUserIntroActivity_ViewBinding implements Unbinder {
  private EditUserIntroActivity target;

  @UiThread
  public EditUserIntroActivity_ViewBinding(EditUserIntroActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserIntroActivity_ViewBinding(EditUserIntroActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtUserIntro = Utils.findRequiredViewAsType(source, R.id.edtUserIntro, "field 'edtUserIntro'", AppCompatEditText.class);
    target.tvUserIntroNum = Utils.findRequiredViewAsType(source, R.id.tvUserIntroNum, "field 'tvUserIntroNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserIntroActivity target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtUserIntro = null;
    target.tvUserIntroNum = null;
  }
}
