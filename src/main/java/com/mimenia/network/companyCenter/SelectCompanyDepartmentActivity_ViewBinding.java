/*
 * Finds the activity's four views under a root view and assigns them to its fields. The
 * add-department button is wired to onViewClicked through a debouncing click listener. unbind
 * undoes all of this: it clears the fields and the listener, and it may run only once.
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

public class SelectCompanyDepartmentActivity_ViewBinding implements Unbinder {
  private SelectCompanyDepartmentActivity target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  private View view2131230958;

  public SelectCompanyDepartmentActivity_ViewBinding(SelectCompanyDepartmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCompanyDepartmentActivity_ViewBinding(final SelectCompanyDepartmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description is used in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.rv_company_department, "field 'rvCompanyDepartment'", RecyclerView.class);
    target.etAddNewDepartment = Utils.findRequiredViewAsType(source, R.id.et_add_new_department, "field 'etAddNewDepartment'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_department, "field 'btnAddDepartment' and method 'onViewClicked'");
    target.btnAddDepartment = Utils.castView(view, R.id.btn_add_department, "field 'btnAddDepartment'", SuperButton.class);
    view2131230958 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // sends only one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCompanyDepartmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvCompanyDepartment = null;
    target.etAddNewDepartment = null;
    target.btnAddDepartment = null;

    view2131230958.setOnClickListener(null);
    view2131230958 = null;
  }
}
