/*
 * Binds four views of CircleMemberFragment and wires the invite text to the fragment's
 * onViewClicked. Lookups throw IllegalStateException naming the field when a view is missing. The
 * clicked view is kept in its own field, so unbind can remove the listener after nulling the
 * fragment's fields; a second unbind throws.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class CircleMemberFragment_ViewBinding implements Unbinder {
  private CircleMemberFragment target;

  /**
   * Kept apart from target.tvInviteCircleMember because that field is nulled first in unbind,
   * while the listener must still be removed afterwards.
   */
  private View viewtvInviteCircleMember;

  public CircleMemberFragment_ViewBinding(final CircleMemberFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvInviteCircleMember, "field 'tvInviteCircleMember' and method 'onViewClicked'");
    target.tvInviteCircleMember = Utils.castView(view, R.id.tvInviteCircleMember, "field 'tvInviteCircleMember'", TextView.class);
    viewtvInviteCircleMember = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no view, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.rlNoSee = Utils.findRequiredViewAsType(source, R.id.rlNoSee, "field 'rlNoSee'", RelativeLayout.class);
    target.rlCircleMemberHeader = Utils.findRequiredViewAsType(source, R.id.rlCircleMemberHeader, "field 'rlCircleMemberHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircleMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvInviteCircleMember = null;
    target.rlNoSee = null;
    target.rlCircleMemberHeader = null;

    viewtvInviteCircleMember.setOnClickListener(null);
    viewtvInviteCircleMember = null;
  }
}
