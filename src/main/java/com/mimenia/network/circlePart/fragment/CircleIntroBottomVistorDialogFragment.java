/*
 * A bottom sheet on the circle intro page, shown to a visitor, that displays an intro text with
 * close and edit buttons. show passes the text both into the field and into the arguments.
 * onCreateDialog prefers the field and falls back to the arguments, so a rebuilt sheet still shows
 * the text. Unlike the owner's version, the edit button opens MineInfoSettingV2Activity directly
 * instead of calling the listener, and then dismisses.
 */
package com.mimenia.network.circlePart.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.personalCenter.MineInfoSettingV2Activity;

import top.androidman.SuperButton;

/**
 * desc   :爱豆于圈介绍 板块-加入圈子入口
 */
public class CircleIntroBottomVistorDialogFragment extends BottomSheetDialogFragment {
    ImageView ivCancel;
    TextView tvUserIntro;
    SuperButton btnEditInfo;


    Unbinder unbinder;
    private BottomSheetBehavior mBehavior;


    private String userIntro;

    /**
     * Stored by show but not called by any click path in this class.
     */
    private CircleIntroBottomVistorDialogFragment.UserIntroDialogListener userIntroDialogListener;

    public static CircleIntroBottomVistorDialogFragment newInstance(String userIntro) {
        Bundle bundle = new Bundle();
        bundle.putString("userIntro", userIntro);
        CircleIntroBottomVistorDialogFragment circleIntroBottomDialogFragment = new CircleIntroBottomVistorDialogFragment();
        circleIntroBottomDialogFragment.setArguments(bundle);
        return circleIntroBottomDialogFragment;
    }

    public static void show(FragmentManager fragmentManager, CircleIntroBottomVistorDialogFragment.UserIntroDialogListener dialogListener, String userIntro) {

        CircleIntroBottomVistorDialogFragment dialogFragment = newInstance(userIntro);
        dialogFragment.userIntroDialogListener = dialogListener;
        dialogFragment.userIntro = userIntro;

        dialogFragment.show(fragmentManager, "SortDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_circle_intro_vistor, null);
        //给dialog设置内容
        dialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // The field is set when the sheet comes through show. After a system rebuild the field is
        // null, so the text is read back from the arguments. For example, after rotation userIntro
        // is null and the string stored by newInstance is displayed.
        if (userIntro == null && getArguments() != null) {
            userIntro = getArguments().getString("userIntro");
        }
        tvUserIntro.setText(userIntro);
        // Must follow setContentView, because the behavior comes from the parent container that
        // setContentView creates.
        mBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        //设置dialog背景色透明
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivCancel:

                dismiss();
                break;

            case R.id.btnEditInfo:

                // The activity is started from the hosting activity's context before the sheet is
                // dismissed.
                startActivity(new Intent(getActivity(), MineInfoSettingV2Activity.class));
                dismiss();

                break;

        }
    }

    public interface UserIntroDialogListener {
        void onClickEditIntro();

        void onClosedDialog();
    }
}
