/*
 * Binds the views of CreateCompanyActiviyt's layout to the activity's fields and sends clicks on
 * the address field and the create button to its onViewClicked. The constructor looks each view up
 * by ID and fails if a required view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears every bound field and may run
 * only once per binding.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class CreateCompanyActiviyt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private CreateCompanyActiviyt target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the same holds for
   * the button view below.
   */
  private View edtCompanyAddressView;

  private View btnCreateCompanyView;

  public CreateCompanyActiviyt_ViewBinding(CreateCompanyActiviyt target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCompanyActiviyt_ViewBinding(final CreateCompanyActiviyt target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", AppCompatEditText.class);
    target.edtCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.edt_company_legal_person, "field 'edtCompanyLegalPerson'", AppCompatEditText.class);
    View view = Utils.findRequiredView(source, R.id.edt_company_address, "field 'edtCompanyAddress' and method 'onViewClicked'");
    target.edtCompanyAddress = Utils.castView(view, R.id.edt_company_address, "field 'edtCompanyAddress'", TextView.class);
    edtCompanyAddressView = view;
    // The debouncing listener ignores further clicks until it re-arms on the main thread, so a
    // quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCompanyTFN = Utils.findRequiredViewAsType(source, R.id.edt_company_TFN, "field 'edtCompanyTFN'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create_company, "field 'btnCreateCompany' and method 'onViewClicked'");
    target.btnCreateCompany = Utils.castView(view, R.id.btn_create_company, "field 'btnCreateCompany'", SuperButton.class);
    btnCreateCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCompanyActiviyt target = this.target;
    // A second call fails here instead of dereferencing view references that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtCompanyName = null;
    target.edtCompanyLegalPerson = null;
    target.edtCompanyAddress = null;
    target.edtCompanyTFN = null;
    target.btnCreateCompany = null;

    edtCompanyAddressView.setOnClickListener(null);
    edtCompanyAddressView = null;
    btnCreateCompanyView.setOnClickListener(null);
    btnCreateCompanyView = null;
  }
}
