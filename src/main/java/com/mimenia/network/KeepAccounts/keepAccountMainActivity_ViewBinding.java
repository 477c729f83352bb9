/*
 * Finds the view with id titleBar in the given root, by default the window's decor view, and
 * stores it in the activity's titleBar field; unbind clears that field, and a second unbind
 * throws.
 */
package com.mimenia.network.KeepAccounts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class keepAccountMainActivity_ViewBinding implements Unbinder {
  private keepAccountMainActivity target;

  public keepAccountMainActivity_ViewBinding(keepAccountMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public keepAccountMainActivity_ViewBinding(keepAccountMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an EasyTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
  }

  @Override
  public void unbind() {
    keepAccountMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
