/*
 * Connects CompanyInfoFragment's view fields to views in an inflated layout, wires two click
 * handlers, and undoes all of it on unbind. The constructor looks up each required id under
 * source, casts it to the field's type and stores it on the target. The add-contacts button and
 * the edit text both route clicks to target.onViewClicked. Those two views are kept in fields so
 * unbind can later remove their listeners.
 */
package com.mimenia.network.companyCenter.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  private CompanyInfoFragment target;

  private View view2131230957;

  private View view2131232480;

  @UiThread
  public CompanyInfoFragment_ViewBinding(final CompanyInfoFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field when the id is absent or the view has a
    // different type, so the layout must contain every id bound here.
    target.rvAptitude = Utils.findRequiredViewAsType(source, R.id.rvAptitude, "field 'rvAptitude'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_company_contacts, "field 'btnAddCompanyContacts' and method 'onViewClicked'");
    target.btnAddCompanyContacts = Utils.castView(view, R.id.btn_add_company_contacts, "field 'btnAddCompanyContacts'", SuperButton.class);
    view2131230957 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap opens a
    // single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHonor = Utils.findRequiredViewAsType(source, R.id.rvHonor, "field 'rvHonor'", RecyclerView.class);
    target.rvCompanyContact = Utils.findRequiredViewAsType(source, R.id.rvCompanyContact, "field 'rvCompanyContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCompanyContactsEdit, "field 'tvCompanyContactsEdit' and method 'onViewClicked'");
    target.tvCompanyContactsEdit = Utils.castView(view, R.id.tvCompanyContactsEdit, "field 'tvCompanyContactsEdit'", TextView.class);
    view2131232480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoAptutide = Utils.findRequiredViewAsType(source, R.id.tvNoAptutide, "field 'tvNoAptutide'", TextView.class);
    target.rlShowContacts = Utils.findRequiredViewAsType(source, R.id.rl_show_contacts, "field 'rlShowContacts'", RelativeLayout.class);
    target.llNoneContacts = Utils.findRequiredViewAsType(source, R.id.ll_none_contacts, "field 'llNoneContacts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // target is nulled before anything else, so a repeated unbind fails fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAptitude = null;
    target.btnAddCompanyContacts = null;
    target.rvHonor = null;
    target.rvCompanyContact = null;
    target.tvCompanyContactsEdit = null;
    target.tvNoAptutide = null;
    target.rlShowContacts = null;
    target.llNoneContacts = null;

    // Removing the listeners drops the references from these views back to the fragment's click
    // handler.
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131232480.setOnClickListener(null);
    view2131232480 = null;
  }
}
