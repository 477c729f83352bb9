/*
 * Connects InviteEmployeesActivity's view fields and click handler to its layout, and later undoes
 * that. The constructor looks up the title bar and both rows by id, failing if any is missing or
 * of the wrong type. It keeps the two rows and gives each a debounced listener that calls
 * onViewClicked. unbind clears the fields and the listeners, and may be called only once.
 */
package com.mimenia.network.companyCenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class InviteEmployeesActivity_ViewBinding implements Unbinder {
  private InviteEmployeesActivity target;

  /**
   * Each row view is kept here so that unbind can detach its listener after the activity's fields
   * are cleared.
   */
  private View view2131231970;

  private View view2131232029;

  public InviteEmployeesActivity_ViewBinding(InviteEmployeesActivity target) {
    // The one-argument form binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InviteEmployeesActivity_ViewBinding(final InviteEmployeesActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.rlAddressBookAdd, "field 'rlAddressBookAdd' and method 'onViewClicked'");
    target.rlAddressBookAdd = Utils.castView(view, R.id.rlAddressBookAdd, "field 'rlAddressBookAdd'", RelativeLayout.class);
    view2131231970 = view;
    // The debouncing listener ignores another click that arrives before the first has finished
    // being handled, so a double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhoneInvite, "field 'rlPhoneInvite' and method 'onViewClicked'");
    target.rlPhoneInvite = Utils.castView(view, R.id.rlPhoneInvite, "field 'rlPhoneInvite'", RelativeLayout.class);
    view2131232029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteEmployeesActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlAddressBookAdd = null;
    target.rlPhoneInvite = null;

    view2131231970.setOnClickListener(null);
    view2131231970 = null;
    view2131232029.setOnClickListener(null);
    view2131232029 = null;
  }
}
