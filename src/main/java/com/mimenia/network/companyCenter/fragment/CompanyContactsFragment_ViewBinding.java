/*
 * Connects CompanyContactsFragment to its inflated layout. The constructor finds each view by id,
 * casts it and writes it into the fragment's fields. It also forwards taps on
 * tvGotoAuthenticationCenter to onViewClicked through a debouncing listener. unbind reverses all
 * of this and may run only once.
 */
package com.mimenia.network.companyCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class CompanyContactsFragment_ViewBinding implements Unbinder {
  private CompanyContactsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131232574;

  @UiThread
  public CompanyContactsFragment_ViewBinding(final CompanyContactsFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id throws, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tvGotoAuthenticationCenter, "field 'tvGotoAuthenticationCenter' and method 'onViewClicked'");
    target.tvGotoAuthenticationCenter = Utils.castView(view, R.id.tvGotoAuthenticationCenter, "field 'tvGotoAuthenticationCenter'", TextView.class);
    view2131232574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNoneContacts = Utils.findRequiredViewAsType(source, R.id.ll_none_contacts, "field 'llNoneContacts'", LinearLayout.class);
    target.rvCompanyContact = Utils.findRequiredViewAsType(source, R.id.rvCompanyContact, "field 'rvCompanyContact'", RecyclerView.class);
    target.tvNoContactFeiAdmin = Utils.findRequiredViewAsType(source, R.id.tvNoContactFeiAdmin, "field 'tvNoContactFeiAdmin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyContactsFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGotoAuthenticationCenter = null;
    target.llNoneContacts = null;
    target.rvCompanyContact = null;
    target.tvNoContactFeiAdmin = null;

    view2131232574.setOnClickListener(null);
    view2131232574 = null;
  }
}
