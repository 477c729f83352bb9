/*
 * Binds five views of the fragment's layout: the list, the change label, the all and addressbook
 * rows, and the empty placeholder. Nothing here sets click listeners, so taps on change, all or
 * addressbook must be wired by the fragment itself. unbind nulls the fields once, and calling it
 * again throws.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class PersonFindFriendsFragment_ViewBinding implements Unbinder {
  private PersonFindFriendsFragment target;

  public PersonFindFriendsFragment_ViewBinding(final PersonFindFriendsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // change is typed as TextView, and all, addressbook and rlEmpty as RelativeLayout. Changing
    // these view classes in the layout breaks the casts at bind time.
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RelativeLayout.class);
    target.addressbook = Utils.findRequiredViewAsType(source, R.id.addressbook, "field 'addressbook'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonFindFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.change = null;
    target.all = null;
    target.addressbook = null;
    target.rlEmpty = null;
  }
}
