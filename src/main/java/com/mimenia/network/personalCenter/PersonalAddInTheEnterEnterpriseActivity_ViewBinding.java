/*
 * Connects the join-company form's title bar, text fields, join-date field and submit button to
 * views found under a source view. Clicks on the date field and on the submit button both go to
 * onViewClicked through debouncing listeners. The two clickable views are kept in fields so that
 * unbind can detach their listeners, and a second unbind call throws.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class PersonalAddInTheEnterEnterpriseActivity_ViewBinding implements Unbinder {

  private PersonalAddInTheEnterEnterpriseActivity target;

  /**
   * Held only so unbind can remove the join-date field's click listener.
   */
  private View view2131231149;

  /**
   * Held only so unbind can remove the submit button's click listener.
   */
  private View view2131230902;

  public PersonalAddInTheEnterEnterpriseActivity_ViewBinding(PersonalAddInTheEnterEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAddInTheEnterEnterpriseActivity_ViewBinding(
      final PersonalAddInTheEnterEnterpriseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils
        .findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtAddEnterpriseCompanyName = Utils.findRequiredViewAsType(source,
        R.id.edtAddEnterpriseCompanyName, "field 'edtAddEnterpriseCompanyName'",
        AppCompatEditText.class);
    target.edtAddEnterpriseCompanyPosition = Utils.findRequiredViewAsType(source,
        R.id.edtAddEnterpriseCompanyPosition, "field 'edtAddEnterpriseCompanyPosition'",
        AppCompatEditText.class);
    target.edtAddEnterpriseDepartment = Utils.findRequiredViewAsType(source,
        R.id.edtAddEnterpriseDepartment, "field 'edtAddEnterpriseDepartment'",
        AppCompatEditText.class);
    // A single lookup serves both the field assignment and the click wiring, so the error message
    // names both uses.
    View view = Utils
        .findRequiredView(source, R.id.edtAddEnterpriseEntityTime, "field 'edtAddEnterpriseEntityTime' and method 'onViewClicked'");
    target.edtAddEnterpriseEntityTime = Utils
        .castView(view, R.id.edtAddEnterpriseEntityTime, "field 'edtAddEnterpriseEntityTime'",
            TextView.class);
    view2131231149 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtAddEnterpriseUrl = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseUrl,
        "field 'edtAddEnterpriseUrl'", AppCompatEditText.class);
    View view1 = Utils.findRequiredView(source, R.id.btnAddInTheEnterprise, "field 'btnAddInTheEnterprise' and method 'onViewClicked'");
    target.btnAddInTheEnterprise = Utils
        .castView(view1, R.id.btnAddInTheEnterprise, "field 'btnAddInTheEnterprise'",
            SuperButton.class);
    view2131230902 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAddInTheEnterEnterpriseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind hits the exception above.
    this.target = null;

    target.titleBar = null;
    target.edtAddEnterpriseCompanyName = null;
    target.edtAddEnterpriseCompanyPosition = null;
    target.edtAddEnterpriseDepartment = null;
    target.edtAddEnterpriseEntityTime = null;
    target.edtAddEnterpriseUrl = null;
    target.btnAddInTheEnterprise = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
