/*
 * Binds AddCompanyContactsActivity's title bar and add button from a given root view, or from the
 * window's decor view by default. Debounced clicks on the button go to the activity's no-argument
 * onViewClicked. unbind clears both fields and the button listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.mimenia.network.companyCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class AddCompanyContactsActivity_ViewBinding implements Unbinder {
    private AddCompanyContactsActivity target;

    /**
     * Kept so that unbind can remove the click listener after it has nulled the activity's field.
     */
    private View btnAddCompanyContactsView;

    public AddCompanyContactsActivity_ViewBinding(AddCompanyContactsActivity target) {
        // The decor view is the window's root, so ids anywhere in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public AddCompanyContactsActivity_ViewBinding(final AddCompanyContactsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.btn_add_company_contacts, "field 'btnAddCompanyContacts' and method 'onViewClicked'");
        target.btnAddCompanyContacts = Utils.castView(view, R.id.btn_add_company_contacts, "field 'btnAddCompanyContacts'", SuperButton.class);
        btnAddCompanyContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored because the activity's handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddCompanyContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.btnAddCompanyContacts = null;

        btnAddCompanyContactsView.setOnClickListener(null);
        btnAddCompanyContactsView = null;
    }
}
