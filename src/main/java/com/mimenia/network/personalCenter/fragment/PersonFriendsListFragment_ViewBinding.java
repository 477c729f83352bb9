/*
 * Looks up a fragment's RecyclerView and its empty-state RelativeLayout in the fragment's view and
 * stores them in its fields, then clears them again on unbind. Binding runs once in the
 * constructor, and unbind may run only once.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class PersonFriendsListFragment_ViewBinding implements Unbinder {
  private PersonFriendsListFragment target;

  public PersonFriendsListFragment_ViewBinding(final PersonFriendsListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found there has another type.
    target.friendslistRv = Utils.findRequiredViewAsType(source, R.id.friendslist_rv, "field 'friendslistRv'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonFriendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendslistRv = null;
    target.rlEmpty = null;
  }
}
