/*
 * Connects the department manager activity's four view fields to views in its layout and routes
 * clicks on the add button to onViewClicked. The constructor looks up each id under the given root
 * and casts it to the field's type, using the quoted field description if a view is missing.
 * unbind later nulls those fields and detaches the click listener.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class CompanyDepartmentManagerActivity_ViewBinding implements Unbinder {
  private CompanyDepartmentManagerActivity target;

  private View btnAddDepartmentView;

  public CompanyDepartmentManagerActivity_ViewBinding(CompanyDepartmentManagerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDepartmentManagerActivity_ViewBinding(final CompanyDepartmentManagerActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.rv_company_department, "field 'rvCompanyDepartment'", RecyclerView.class);
    target.etAddNewDepartment = Utils.findRequiredViewAsType(source, R.id.et_add_new_department, "field 'etAddNewDepartment'", AppCompatEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_department, "field 'btnAddDepartment' and method 'onViewClicked'");
    target.btnAddDepartment = Utils.castView(view, R.id.btn_add_department, "field 'btnAddDepartment'", SuperButton.class);
    // Kept separately so unbind can remove the listener after the target's field has been nulled.
    btnAddDepartmentView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a quick double tap from sending
    // two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDepartmentManagerActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvCompanyDepartment = null;
    target.etAddNewDepartment = null;
    target.btnAddDepartment = null;

    btnAddDepartmentView.setOnClickListener(null);
    btnAddDepartmentView = null;
  }
}
