/*
 * Binds the edit activity's view fields to layout views by id and routes clicks from three of them
 * to its onViewClicked. The one-argument constructor searches the activity's decor view, and the
 * two-argument form takes any root view. Each lookup goes through ButterKnife's required-view
 * helpers, which throw if an id is not found or the view has the wrong type. unbind reverses the
 * work: it clears every field and removes the click listeners, and it may run only once.
 */
package com.mimenia.network.circlePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CircleMemberEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private CircleMemberEditActivity target;

    /**
     * These three views are kept so unbind can remove their click listeners after the activity's
     * fields have been cleared.
     */
    private View tvFeeIdentitySelectView;
    private View tvPaymentTimeSelectView;
    private View btnSaveView;

    @UiThread
    public CircleMemberEditActivity_ViewBinding(CircleMemberEditActivity target) {
        // The decor view is the window's root, so every view in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMemberEditActivity_ViewBinding(final CircleMemberEditActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception thrown if the lookup fails.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.edtMemberName = Utils.findRequiredViewAsType(source, R.id.edtMemberName, "field 'edtMemberName'", AppCompatEditText.class);
        target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tvMemberPhone, "field 'tvMemberPhone'", TextView.class);
        target.tvMemberJoinTime = Utils.findRequiredViewAsType(source, R.id.tvMemberJoinTime, "field 'tvMemberJoinTime'", TextView.class);
        target.tvMemberRole = Utils.findRequiredViewAsType(source, R.id.tvMemberRole, "field 'tvMemberRole'", TextView.class);
        // The layout id is in snake case while the field is in camel case; this line is where the
        // two are matched.
        target.switchMemberFee = Utils.findRequiredViewAsType(source, R.id.switch_member_fee, "field 'switchMemberFee'", Switch.class);
        target.tvFeeIdentity = Utils.findRequiredViewAsType(source, R.id.tvFeeIdentity, "field 'tvFeeIdentity'", TextView.class);
        // Clickable views are first fetched as plain View so the same object can get a listener
        // and be stored for unbind; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect' and method 'onViewClicked'");
        target.tvFeeIdentitySelect = Utils.castView(view, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect'", TextView.class);
        tvFeeIdentitySelectView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap does not open two pickers or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, and onViewClicked chooses its action by that
                // view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'", TextView.class);
        target.edtPaymentAmountNum = Utils.findRequiredViewAsType(source, R.id.edtPaymentAmountNum, "field 'edtPaymentAmountNum'", AppCompatEditText.class);
        target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tvPaymentTime, "field 'tvPaymentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPaymentTimeSelect, "field 'tvPaymentTimeSelect' and method 'onViewClicked'");
        target.tvPaymentTimeSelect = Utils.castView(view, R.id.tvPaymentTimeSelect, "field 'tvPaymentTimeSelect'", TextView.class);
        tvPaymentTimeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // As with the switch, the snake-case layout id is paired here with its camel-case field.
        target.llPayFeeSet = Utils.findRequiredViewAsType(source, R.id.ll_pay_fee_set, "field 'llPayFeeSet'", LinearLayout.class);
        target.llPaymentFee = Utils.findRequiredViewAsType(source, R.id.llPaymentFee, "field 'llPaymentFee'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMemberEditActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.titleBar = null;
        target.edtMemberName = null;
        target.tvMemberPhone = null;
        target.tvMemberJoinTime = null;
        target.tvMemberRole = null;
        target.switchMemberFee = null;
        target.tvFeeIdentity = null;
        target.tvFeeIdentitySelect = null;
        target.tvPaymentAmount = null;
        target.edtPaymentAmountNum = null;
        target.tvPaymentTime = null;
        target.tvPaymentTimeSelect = null;
        target.llPayFeeSet = null;
        target.llPaymentFee = null;
        target.btnSave = null;

        // Removing the listeners drops the anonymous click handlers, each of which holds a
        // reference to the activity.
        tvFeeIdentitySelectView.setOnClickListener(null);
        tvFeeIdentitySelectView = null;
        tvPaymentTimeSelectView.setOnClickListener(null);
        tvPaymentTimeSelectView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
