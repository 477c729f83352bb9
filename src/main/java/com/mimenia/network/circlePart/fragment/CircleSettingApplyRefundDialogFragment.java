/*
 * Offers one option, 申请退款 (apply for refund), through the base sheet's addOption. show sets the
 * listener on a new instance before showing it.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.mimenia.network.dynamic.fragment.OptionsBottomDialogFragment;

/**
 * Bottom sheet offering to apply for a refund of the circle fee.
 */
public class CircleSettingApplyRefundDialogFragment extends OptionsBottomDialogFragment {
    private OperationListener listener;

    public static void show(FragmentManager fragmentManager, OperationListener listener) {
        CircleSettingApplyRefundDialogFragment fragment = new CircleSettingApplyRefundDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "CircleSettingApplyRefundDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // The lambda reads listener when the option is chosen, not when the options are built.
        addOption(list, "申请退款", () -> listener.applyRefund());
    }

    public interface OperationListener {
        void applyRefund();
    }
}
