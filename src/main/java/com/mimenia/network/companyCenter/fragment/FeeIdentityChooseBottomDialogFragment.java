/*
 * A bottom sheet that lets the user pick one of three identities or cancel. The static show method
 * creates the sheet, stores the caller's listener in a field, and shows it. Clicks on the four
 * TextViews are routed by the companion binding class to onViewClicked. Picking an identity passes
 * that row's visible text, trimmed, to the listener and closes the sheet, while cancel only closes
 * it.
 */
package com.mimenia.network.companyCenter.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

public class FeeIdentityChooseBottomDialogFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    TextView tvPresident;
    TextView tvViceChairman;
    TextView tvTrustee;
    TextView tvCancel;

    /**
     * Set through setListener before the sheet is shown; onViewClicked checks it for null before
     * calling it.
     */
    private FeeIdentityChooseListener feeIdentityChooseListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bottom_fee_identity_choose, container, false);
        // Fills tvPresident and the other TextViews and wires their clicks; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static void show(FragmentManager fragmentManager, FeeIdentityChooseListener feeChooseListener) {
        FeeIdentityChooseBottomDialogFragment feeChooseDialogFragment = new FeeIdentityChooseBottomDialogFragment();
        feeChooseDialogFragment.setListener(feeChooseListener);
        // Shown under the tag "SortDialogFragment".
        feeChooseDialogFragment.show(fragmentManager, "SortDialogFragment");
    }

    private void setListener(FeeIdentityChooseListener feeChooseListener) {
        this.feeIdentityChooseListener = feeChooseListener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the binding class for each of the four bound views. Every branch for a known id
     * ends by dismissing the sheet, whether or not a listener is set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPresident:
                if (feeIdentityChooseListener != null) {
                    // The value reported is the label's text, so changing the text in the layout
                    // changes what the caller receives.
                    feeIdentityChooseListener.onFeeIdentityChoose(tvPresident.getText().toString().trim());
                }
                dismiss();
                break;
            case R.id.tvViceChairman:
                if (feeIdentityChooseListener != null) {
                    feeIdentityChooseListener.onFeeIdentityChoose(tvViceChairman.getText().toString().trim());
                }
                dismiss();
                break;
            case R.id.tvTrustee:
                if (feeIdentityChooseListener != null) {
                    feeIdentityChooseListener.onFeeIdentityChoose(tvTrustee.getText().toString().trim());
                }
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the trimmed text of the chosen identity row.
     */
    public interface FeeIdentityChooseListener {
        void onFeeIdentityChoose(String identity);
    }
}
