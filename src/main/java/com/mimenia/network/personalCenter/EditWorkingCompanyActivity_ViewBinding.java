/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id under the root, casts it to the field's type and assigns it.
 * The date field, save button, delete text and leave text also get a debouncing listener that
 * forwards to onViewClicked, and those four views are kept in the view fields. unbind clears the
 * fields and those listeners, and it may run only once.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class EditWorkingCompanyActivity_ViewBinding implements Unbinder {
  private EditWorkingCompanyActivity target;

  private View view2131231149;

  private View view2131230945;

  private View view2131232514;

  private View view2131232566;

  @UiThread
  public EditWorkingCompanyActivity_ViewBinding(EditWorkingCompanyActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // when ButterKnife.bind(this) runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkingCompanyActivity_ViewBinding(final EditWorkingCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtAddEnterpriseCompanyName = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseCompanyName, "field 'edtAddEnterpriseCompanyName'", AppCompatEditText.class);
    target.edtAddEnterpriseCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseCompanyPosition, "field 'edtAddEnterpriseCompanyPosition'", AppCompatEditText.class);
    target.edtAddEnterpriseDepartment = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseDepartment, "field 'edtAddEnterpriseDepartment'", AppCompatEditText.class);
    // For clickable views, lookup and cast are split so one view can be assigned to the field and
    // also kept for unbind. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.edtAddEnterpriseEntityTime, "field 'edtAddEnterpriseEntityTime' and method 'onViewClicked'");
    target.edtAddEnterpriseEntityTime = Utils.castView(view, R.id.edtAddEnterpriseEntityTime, "field 'edtAddEnterpriseEntityTime'", TextView.class);
    view2131231149 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // save sends a single update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddEnterpriseUrl = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseUrl, "field 'edtAddEnterpriseUrl'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSaveInTheEnterprise, "field 'btnSaveInTheEnterprise' and method 'onViewClicked'");
    target.btnSaveInTheEnterprise = Utils.castView(view, R.id.btnSaveInTheEnterprise, "field 'btnSaveInTheEnterprise'", SuperButton.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteWorkingCompany, "field 'tvDeleteWorkingCompany' and method 'onViewClicked'");
    target.tvDeleteWorkingCompany = Utils.castView(view, R.id.tvDeleteWorkingCompany, "field 'tvDeleteWorkingCompany'", TextView.class);
    view2131232514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForDeparture, "field 'tvForDeparture' and method 'onViewClicked'");
    target.tvForDeparture = Utils.castView(view, R.id.tvForDeparture, "field 'tvForDeparture'", TextView.class);
    view2131232566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAlreadyAuth = Utils.findRequiredViewAsType(source, R.id.llAlreadyAuth, "field 'llAlreadyAuth'", LinearLayout.class);
    target.llAdminAlreadyAuth = Utils.findRequiredViewAsType(source, R.id.llAdminAlreadyAuth, "field 'llAdminAlreadyAuth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorkingCompanyActivity target = this.target;
    // target is cleared before anything else, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtAddEnterpriseCompanyName = null;
    target.edtAddEnterpriseCompanyPosition = null;
    target.edtAddEnterpriseDepartment = null;
    target.edtAddEnterpriseEntityTime = null;
    target.edtAddEnterpriseUrl = null;
    target.btnSaveInTheEnterprise = null;
    target.tvDeleteWorkingCompany = null;
    target.tvForDeparture = null;
    target.llAlreadyAuth = null;
    target.llAdminAlreadyAuth = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click classes.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131232514.setOnClickListener(null);
    view2131232514 = null;
    view2131232566.setOnClickListener(null);
    view2131232566 = null;
  }
}
