/*
 * ButterKnife binding for CircleMoneyAdminFragment: it fills the avatar, name and two time fields
 * from the inflated sheet layout and sends tvCancel clicks to onViewClicked. unbind clears those
 * fields and the listener, and can run only once.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMoneyAdminFragment_ViewBinding implements Unbinder {
  private CircleMoneyAdminFragment target;

  private View cancelViewRef;

  @UiThread
  public CircleMoneyAdminFragment_ViewBinding(final CircleMoneyAdminFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or it has another type, so a layout
    // change shows up here as soon as the sheet opens.
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tvJoinTime, "field 'tvJoinTime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tvOutTime, "field 'tvOutTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelViewRef = view;
    // Debounced so that a quick double tap on cancel leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMoneyAdminFragment target = this.target;
    // The null target marks an unbind that already happened; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.tvJoinTime = null;
    target.tvOutTime = null;
    target.tvCancel = null;

    // Removing the listener drops its hold on the fragment.
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
