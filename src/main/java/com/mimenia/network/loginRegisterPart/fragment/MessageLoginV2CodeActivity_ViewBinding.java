/*
 * Binding class used by ButterKnife.bind for the SMS code screen. It looks up six views in a
 * source view and writes them into the activity's package-visible fields. It also routes btn_login
 * clicks through a debouncing listener to onViewClicked. unbind reverses all of this exactly once.
 */
package com.mimenia.network.loginRegisterPart.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.CountDownTextView;

public class MessageLoginV2CodeActivity_ViewBinding implements Unbinder {
    private MessageLoginV2CodeActivity target;

    /**
     * Kept so unbind can remove the click listener from the login button.
     */
    private View view2131230985;

    public MessageLoginV2CodeActivity_ViewBinding(MessageLoginV2CodeActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MessageLoginV2CodeActivity_ViewBinding(final MessageLoginV2CodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // absent or the view has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tvRegisterPhone, "field 'tvRegisterPhone'", TextView.class);
        target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", AppCompatEditText.class);
        target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
        target.rlSmsVerCode = Utils.findRequiredViewAsType(source, R.id.rl_sms_verCode, "field 'rlSmsVerCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131230985 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before its reset runs, so a
        // quick double tap sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageLoginV2CodeActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvRegisterPhone = null;
        target.edtSmsCode = null;
        target.countDownTextView = null;
        target.rlSmsVerCode = null;
        target.btnLogin = null;

        view2131230985.setOnClickListener(null);
        view2131230985 = null;
    }
}
