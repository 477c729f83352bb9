/*
 * Wires the remove-member sheet's views to the fragment. The constructor looks up each view by id
 * in the inflated root and stores it in the fragment's matching field. It routes clicks on the
 * remove and cancel views to the fragment's onViewClicked through debounced listeners. unbind
 * reverses all of this, and it may run only once per binding.
 */
package com.mimenia.network.circlePart.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleAdminRemoveDialogFragment_ViewBinding implements Unbinder {
  private CircleAdminRemoveDialogFragment target;

  private View removeMemberView;

  private View cancelView;

  public CircleAdminRemoveDialogFragment_ViewBinding(final CircleAdminRemoveDialogFragment target,
      View source) {
    this.target = target;

    // The "required" lookups throw if the id is missing from the layout or the view has another
    // type, so layout and field types must stay in step.
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tvJoinTime, "field 'tvJoinTime'", TextView.class);
    View view;
    // The raw view is also kept in removeMemberView so that unbind can still detach its listener
    // after the fragment's field has been nulled.
    view = Utils.findRequiredView(source, R.id.tvRemoveMember, "field 'tvRemoveMember' and method 'onViewClicked'");
    target.tvRemoveMember = Utils.castView(view, R.id.tvRemoveMember, "field 'tvRemoveMember'", TextView.class);
    removeMemberView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap cannot call removeMember twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleAdminRemoveDialogFragment target = this.target;
    // Clearing target first makes any second unbind fail here instead of nulling fields that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.tvJoinTime = null;
    target.tvRemoveMember = null;
    target.tvCancel = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment.
    removeMemberView.setOnClickListener(null);
    removeMemberView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
