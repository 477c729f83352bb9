/*
 * Binds the contacts fragment's add icon into its ivAdd field and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.mimenia.network.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class AdressFragment_ViewBinding implements Unbinder {
  private AdressFragment target;

  @UiThread
  public AdressFragment_ViewBinding(AdressFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ivAdd view or that view is not an ImageView.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
  }
}
