/*
 * Binds a fragment's RecyclerView and its no-product text view, and clears both on unbind.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class PersonalSellProductFragment_ViewBinding implements Unbinder {
  private PersonalSellProductFragment target;

  /**
   * The target need not be final here because no click listener captures it.
   */
  public PersonalSellProductFragment_ViewBinding(PersonalSellProductFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNoProduct = Utils.findRequiredViewAsType(source, R.id.tvNoProduct, "field 'tvNoProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalSellProductFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvNoProduct = null;
  }
}
