/*
 * Connects AddressBookAddEmployeeActivity's titleBar to the layout view with id titleBar. It has
 * no click listeners. unbind nulls the field and throws if called twice.
 */
package com.mimenia.network.companyCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class AddressBookAddEmployeeActivity_ViewBinding implements Unbinder {
  private AddressBookAddEmployeeActivity target;

  @UiThread
  public AddressBookAddEmployeeActivity_ViewBinding(AddressBookAddEmployeeActivity target) {
    // The window's decor view serves as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookAddEmployeeActivity_ViewBinding(AddressBookAddEmployeeActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookAddEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
