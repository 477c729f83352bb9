/*
 * Connects CircleAuthenticationActivity's @BindView fields and its onViewClicked handler to the
 * views of its layout, and undoes that connection in unbind. The one-argument constructor searches
 * the whole window through its decor view. The two-argument constructor looks up each required
 * view by id, casts it to the field's type and installs a click listener on the two text views.
 * References to those clickable views are kept so that unbind can remove their listeners.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CircleAuthenticationActivity_ViewBinding implements Unbinder {
    private CircleAuthenticationActivity target;

    private View view2131232429;
    private View view2131232428;

    public CircleAuthenticationActivity_ViewBinding(CircleAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CircleAuthenticationActivity_ViewBinding(final CircleAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw an IllegalStateException naming the field when the id is
        // absent from source, so a layout change fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.tvAuthPersonalCircle, "field 'tvAuthPersonalCircle' and method 'onViewClicked'");
        target.tvAuthPersonalCircle = Utils.castView(view, R.id.tvAuthPersonalCircle, "field 'tvAuthPersonalCircle'", TextView.class);
        view2131232429 = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap starts one
        // screen rather than two. Both listeners call the same onViewClicked, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAuthCompanyCircle, "field 'tvAuthCompanyCircle' and method 'onViewClicked'");
        target.tvAuthCompanyCircle = Utils.castView(view, R.id.tvAuthCompanyCircle, "field 'tvAuthCompanyCircle'", TextView.class);
        view2131232428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleAuthenticationActivity target = this.target;
        // A second unbind throws instead of doing nothing. Target is cleared before the fields so
        // that this check holds on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvAuthPersonalCircle = null;
        target.tvAuthCompanyCircle = null;

        view2131232429.setOnClickListener(null);
        view2131232429 = null;
        view2131232428.setOnClickListener(null);
        view2131232428 = null;
    }
}
