/*
 * Binds the avatar, name, join-time and three button views to CircleMainRemoveDialogFragment and
 * routes the button clicks to onViewClicked. Each button is also kept in its own field so unbind
 * can detach its listener. DebouncingOnClickListener filters out rapid repeat clicks. unbind
 * clears everything once and throws on a second call.
 */
package com.mimenia.network.circlePart.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMainRemoveDialogFragment_ViewBinding implements Unbinder {
  private CircleMainRemoveDialogFragment target;

  /**
   * Each button view is held here only so unbind can remove its click listener.
   */
  private View view2131232441;

  private View view2131232750;

  private View view2131232440;

  public CircleMainRemoveDialogFragment_ViewBinding(
      final CircleMainRemoveDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tvJoinTime, "field 'tvJoinTime'", TextView.class);
    // The message names both the field and the method, so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.tvCancelAdmin, "field 'tvCancelAdmin' and method 'onViewClicked'");
    target.tvCancelAdmin = Utils.castView(view, R.id.tvCancelAdmin, "field 'tvCancelAdmin'", TextView.class);
    view2131232441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemoveMember, "field 'tvRemoveMember' and method 'onViewClicked'");
    target.tvRemoveMember = Utils.castView(view, R.id.tvRemoveMember, "field 'tvRemoveMember'", TextView.class);
    view2131232750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131232440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleMainRemoveDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.tvJoinTime = null;
    target.tvCancelAdmin = null;
    target.tvRemoveMember = null;
    target.tvCancel = null;

    // Removing the listeners drops the views' references to the fragment.
    view2131232441.setOnClickListener(null);
    view2131232441 = null;
    view2131232750.setOnClickListener(null);
    view2131232750 = null;
    view2131232440.setOnClickListener(null);
    view2131232440 = null;
  }
}
