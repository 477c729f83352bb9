/*
 * Shows a bottom-sheet menu with three publishing actions and a cancel entry, and passes the
 * chosen action to a caller-supplied OperationListener. The static show method creates the
 * fragment, stores the listener and displays it. onCreateDialog inflates the layout, binds the
 * views and their click handling through ButterKnife, and clears the sheet's background. Each
 * click reaches onViewClicked, which calls the matching listener method if a listener is set and
 * then dismisses. onDestroyView releases the binding made in onCreateDialog.
 */
package com.mimenia.network.circlePart.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

/**
 * 官方发布弹框
 * */

public class SendDynamicPublityBottomDialogFragment extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;
    Unbinder unbinder;
    private OperationListener listener;
    TextView tvOfficialDynamic;
    TextView tvPersonalDynamic;
    TextView tvAddPublity;
    TextView tvCancel;

    public static void show(FragmentManager fragmentManager, OperationListener listener) {
        SendDynamicPublityBottomDialogFragment fragment = new SendDynamicPublityBottomDialogFragment();
        fragment.setListener(listener);
        // The tag is the string under which the FragmentManager records this fragment while it is
        // shown.
        fragment.show(fragmentManager,"SortDialogFragment");
    }

    private void setListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_circle_edit, null);
        // Binding happens here, while the dialog is built, so the Unbinder is set before
        // onDestroyView calls unbind on it.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // The inflated view has a parent only after setContentView, so this lookup of the sheet
        // container has to come after that call.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // ColorDrawable(0) is fully transparent, so the sheet container draws no fill of its own
        // and only the inflated layout's background is visible.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }


    /**
     * Reached through the binding's click listeners. When no listener is set, the three action
     * entries still dismiss the sheet without calling anything.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOfficialDynamic:
                if(listener != null) {
                    listener.sendOfficialDynamic();
                }
                dismiss();
                break;
            case R.id.tvPersonalDynamic:
                if(listener != null)
                    listener.sendPersonalDynamic();
                dismiss();
                break;
            case R.id.tvAddPublity:
                if(listener != null) {
                    listener.addPublity();
                }
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The host implements these callbacks. A click on an action entry calls exactly one of them,
     * before the sheet is dismissed.
     */
    public interface  OperationListener{

        /**
         * 添加宣传
         * */
        void addPublity();

        /**
         * 发布官方动态
         * */
        void sendOfficialDynamic();

        /**
         * 发布个人动态
         * */
        void sendPersonalDynamic();
    }

}
