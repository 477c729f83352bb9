/*
 * Fills the fragment's rv field from the given view and nulls it on unbind. Create this only after
 * the fragment's view is inflated, since the lookup needs that view.
 */
package com.mimenia.network.companyCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class EmployeeWorkedACFragment_ViewBinding implements Unbinder {
  private EmployeeWorkedACFragment target;

  public EmployeeWorkedACFragment_ViewBinding(EmployeeWorkedACFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmployeeWorkedACFragment target = this.target;
    // Guards against unbinding twice. Once cleared, this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
