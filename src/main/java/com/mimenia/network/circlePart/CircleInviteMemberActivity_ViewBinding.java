/*
 * Looks up the title bar and three rows in the given root view, stores them in the activity's
 * fields, and routes a click on any of the three rows to the activity's single onViewClicked,
 * which tells the rows apart by view id. The constructor does all binding; unbind then clears
 * every field and listener. Calling unbind a second time throws.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CircleInviteMemberActivity_ViewBinding implements Unbinder {
  private CircleInviteMemberActivity target;

  /**
   * Raw row views are kept apart from the activity's fields so that unbind can still detach their
   * click listeners after it nulls those fields.
   */
  private View rlFrindsView;
  private View rlPhoneView;
  private View rlUserView;

  public CircleInviteMemberActivity_ViewBinding(CircleInviteMemberActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CircleInviteMemberActivity_ViewBinding(final CircleInviteMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // findRequiredView throws if the id is not in the layout, so a renamed or removed row fails at
    // bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.rl_frinds, "field 'rlFrinds' and method 'onViewClicked'");
    target.rlFrinds = Utils.castView(view, R.id.rl_frinds, "field 'rlFrinds'", RelativeLayout.class);
    rlFrindsView = view;
    // The debouncing listener drops a further click that arrives before the first one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleInviteMemberActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlFrinds = null;
    target.rlPhone = null;
    target.rlUser = null;

    // Removing the listeners stops the rows calling back into an activity that has been unbound.
    rlFrindsView.setOnClickListener(null);
    rlFrindsView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
  }
}
