/*
 * Looks up EmployeeACActivity's title bar, search field, list, company-name text and clear button
 * in its view tree and stores them in the activity's fields. No listeners are attached. unbind
 * sets the same five fields back to null.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class EmployeeACActivity_ViewBinding implements Unbinder {
  private EmployeeACActivity target;

  public EmployeeACActivity_ViewBinding(EmployeeACActivity target) {
    // This searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeACActivity_ViewBinding(EmployeeACActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, with the field name in the message, rather
    // than leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EmployeeACActivity target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.rv = null;
    target.tvCompanyName = null;
    target.searchClear = null;
  }
}
