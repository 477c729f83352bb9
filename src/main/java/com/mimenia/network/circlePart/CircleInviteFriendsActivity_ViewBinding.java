/*
 * Connects CircleInviteFriendsActivity's view fields to layout views by id and routes clicks on
 * the bt button to onViewClicked; unbind undoes both.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class CircleInviteFriendsActivity_ViewBinding implements Unbinder {
  private CircleInviteFriendsActivity target;

  private View btView;

  public CircleInviteFriendsActivity_ViewBinding(CircleInviteFriendsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CircleInviteFriendsActivity_ViewBinding(final CircleInviteFriendsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.inviteFriendsRv = Utils.findRequiredViewAsType(source, R.id.inviteFriends_rv, "field 'inviteFriendsRv'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.searchBarView = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'searchBarView'", ClearEditText.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.topp = Utils.findRequiredViewAsType(source, R.id.topp, "field 'topp'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    btView = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeated taps, so a double tap on invite calls
    // onViewClicked only once.
    btView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CircleInviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.inviteFriendsRv = null;
    target.rvMember = null;
    target.searchBarView = null;
    target.searchRv = null;
    target.topp = null;
    target.emptyRl = null;

    btView.setOnClickListener(null);
    btView = null;
  }
}
