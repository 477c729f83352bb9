/*
 * Connects SendDynamicPublityBottomDialogFragment to its four TextViews. The constructor looks up
 * each view by id in the given root, stores it in the fragment's field, keeps its own reference
 * and attaches a debounced click listener that passes the clicked view to onViewClicked. unbind
 * reverses this once: it nulls the fragment's fields, detaches the listeners and drops its own
 * references. A second call to unbind throws IllegalStateException.
 */
package com.mimenia.network.circlePart.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class SendDynamicPublityBottomDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs. Null afterwards marks the bindings as already cleared.
     */
    private SendDynamicPublityBottomDialogFragment target;

    /**
     * These are kept apart from the fragment's fields so that unbind can still detach the
     * listeners after it has nulled those fields.
     */
    private View tvOfficialDynamicView;
    private View tvPersonalDynamicView;
    private View tvAddPublityView;
    private View tvCancelView;

    public SendDynamicPublityBottomDialogFragment_ViewBinding(final SendDynamicPublityBottomDialogFragment target,
                                             View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The message names the field
        // and method that needed it.
        view = Utils.findRequiredView(source, R.id.tvOfficialDynamic, "field 'tvOfficialDynamic' and method 'onViewClicked'");
        target.tvOfficialDynamic = Utils.castView(view, R.id.tvOfficialDynamic, "field 'tvOfficialDynamic'", TextView.class);
        tvOfficialDynamicView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share this one handler, and onViewClicked tells them apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPersonalDynamic, "field 'tvPersonalDynamic' and method 'onViewClicked'");
        target.tvPersonalDynamic = Utils.castView(view, R.id.tvPersonalDynamic, "field 'tvPersonalDynamic'", TextView.class);
        tvPersonalDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddPublity, "field 'tvAddPublity' and method 'onViewClicked'");
        target.tvAddPublity = Utils.castView(view, R.id.tvAddPublity, "field 'tvAddPublity'", TextView.class);
        tvAddPublityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendDynamicPublityBottomDialogFragment target = this.target;
        // Guards against a double unbind, because the view references below are nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOfficialDynamic = null;
        target.tvPersonalDynamic = null;
        target.tvAddPublity = null;
        target.tvCancel = null;

        // Removing each listener drops the anonymous class's reference to target, so the views no
        // longer keep the fragment reachable.
        tvOfficialDynamicView.setOnClickListener(null);
        tvOfficialDynamicView = null;
        tvPersonalDynamicView.setOnClickListener(null);
        tvPersonalDynamicView = null;
        tvAddPublityView.setOnClickListener(null);
        tvAddPublityView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
