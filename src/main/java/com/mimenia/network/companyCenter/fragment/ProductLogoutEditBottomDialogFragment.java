/*
 * A bottom sheet that asks the user whether to save a draft, give up editing, or cancel. The
 * static show method creates the sheet, stores the caller's listener, and shows it. The companion
 * binding class routes clicks on the three TextViews to onViewClicked, which calls the matching
 * listener method and then dismisses. Cancel only dismisses.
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

public class ProductLogoutEditBottomDialogFragment extends BottomSheetDialogFragment {


    TextView tvSaveDraft;
    TextView tvGiveUpEdit;
    TextView tvCancel;
    private Unbinder unbinder;
    /**
     * Set through setListener before showing; each branch that uses it checks it for null first.
     */
    private ProductLogoutEditBottomDialogFragment.OnClickItemListener onClickItemListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bottom_product_logout_edit, container, false);
        // Binds the three TextViews and their click routing; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static void show(FragmentManager fragmentManager, ProductLogoutEditBottomDialogFragment.OnClickItemListener onClickItemListener) {
        ProductLogoutEditBottomDialogFragment feeChooseDialogFragment = new ProductLogoutEditBottomDialogFragment();
        feeChooseDialogFragment.setListener(onClickItemListener);
        // Uses the tag "SortDialogFragment", the same one FeeIdentityChooseBottomDialogFragment
        // uses.
        feeChooseDialogFragment.show(fragmentManager, "SortDialogFragment");
    }

    private void setListener(ProductLogoutEditBottomDialogFragment.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the binding class. Each branch for a known id dismisses the sheet after notifying
     * the listener, whether or not a listener is set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSaveDraft:
                if (onClickItemListener != null) {
                    onClickItemListener.onClickSaveDraft();
                }
                dismiss();
                break;
            case R.id.tvGiveUpEdit:
                if (onClickItemListener != null) {
                    onClickItemListener.onClickGiveUpEdit();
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
     * Tells the caller which of the two editing choices the user made.
     */
    public interface OnClickItemListener {
        void onClickSaveDraft();

        void onClickGiveUpEdit();
    }

}
