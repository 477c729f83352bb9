/*
 * Connects EditCompanyContactsActivity's fields to views in its layout and routes taps on the
 * add-contacts text to the activity's onViewClicked. All binding happens once in the constructor.
 * unbind reverses it by nulling the fields and detaching the listener, and it may run only once.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class EditCompanyContactsActivity_ViewBinding implements Unbinder {
  private EditCompanyContactsActivity target;

  private View viewtvAddCompanyContacts;

  /**
   * The whole window's decor view is searched, so the activity must have set its content view
   * before this runs.
   */
  public EditCompanyContactsActivity_ViewBinding(EditCompanyContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyContactsActivity_ViewBinding(final EditCompanyContactsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EasyTitleBar.class);
    target.rvCompanyContacts = Utils.findRequiredViewAsType(source, R.id.rvCompanyContacts, "field 'rvCompanyContacts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddCompanyContacts, "field 'tvAddCompanyContacts' and method 'onViewClicked'");
    target.tvAddCompanyContacts = Utils.castView(view, R.id.tvAddCompanyContacts, "field 'tvAddCompanyContacts'", TextView.class);
    // The view is kept here because unbind nulls target.tvAddCompanyContacts but must still reach
    // the view to remove its listener.
    viewtvAddCompanyContacts = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditCompanyContactsActivity target = this.target;
    // target is cleared first, so a second unbind fails this check and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvCompanyContacts = null;
    target.tvAddCompanyContacts = null;

    viewtvAddCompanyContacts.setOnClickListener(null);
    viewtvAddCompanyContacts = null;
  }
}
