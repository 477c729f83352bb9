/*
 * Shows a visitor's intro text in a bottom sheet with a scrollable body, a close button and an
 * edit button. show() builds the fragment through newInstance, which also stores the text as the
 * "userIntro" argument, and then sets the listener and the text field before handing the fragment
 * to the FragmentManager. onCreateDialog inflates the layout, binds the views with ButterKnife and
 * fills in the text. Clicks go through onViewClicked, which tells the optional listener first and
 * then dismisses. The listener lives only in a field, so a dialog the system recreates keeps its
 * text from the arguments but has no listener.
 */
package com.mimenia.network.minePart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.personalCenter.MineInfoSettingV2Activity;

import top.androidman.SuperButton;

/**
 * 查看访客的简介
 */
public class MineIntroVisitorBottomDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvUserIntro)
    TextView tvUserIntro;
    @BindView(R.id.btnEditInfo)
    SuperButton btnEditInfo;
    private BottomSheetBehavior mBehavior;
    /**
     * Holds the ButterKnife binding made in onCreateDialog; its unbind() clears the view fields
     * and click listeners.
     */
    Unbinder unbinder;
    private String userIntro;
    /**
     * Null when the fragment was made through newInstance alone; every call on it is null-checked.
     */
    private UserIntroDialogListener userIntroDialogListener;

    /**
     * The text shown comes from the userIntro field that show() sets. onCreateDialog falls back to
     * this "userIntro" argument when the field is lost after the dialog is recreated.
     */
    public static MineIntroVisitorBottomDialogFragment newInstance(String userIntro) {
        Bundle bundle = new Bundle();
        bundle.putString("userIntro", userIntro);
        MineIntroVisitorBottomDialogFragment dialogFragment = new MineIntroVisitorBottomDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The text goes both into the arguments and straight into the field, so onCreateDialog finds
     * it either way.
     */
    public static void show(FragmentManager manager, UserIntroDialogListener userIntroDialogListener, String userIntro) {
        MineIntroVisitorBottomDialogFragment dialog = newInstance(userIntro);
        dialog.userIntroDialogListener = userIntroDialogListener;
        dialog.userIntro = userIntro;
        dialog.show(manager, "SortDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_mine_intro_visitor, null);
        dialog.setContentView(view);
        // Binding fills tvUserIntro, ivCancel and btnEditInfo and attaches the click handlers, so
        // it must come before the text is set below.
        unbinder = ButterKnife.bind(this, view);


        if (userIntro == null && getArguments() != null) {
            userIntro = getArguments().getString("userIntro");
        }
        tvUserIntro.setText(userIntro);
        // Lets the TextView scroll its own text when the layout limits its height; without it a
        // long intro is cut off.
        tvUserIntro.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Clears the sheet container's background so the inflated layout's own background and
        // shape show through.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // After setContentView the inflated view's parent is the sheet container, which is the
        // view BottomSheetBehavior.from expects.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());

        return dialog;
    }


    @OnClick({R.id.ivCancel, R.id.btnEditInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                if (userIntroDialogListener != null) {
                    userIntroDialogListener.onClosedDialog();
                }
                dismiss();
                break;
            // The listener is told before the settings screen opens and the sheet closes.
            case R.id.btnEditInfo:
                if (userIntroDialogListener != null) {
                    userIntroDialogListener.onClickEditIntro();
                }
                Intent intent = new Intent(getActivity(), MineInfoSettingV2Activity.class);
                startActivity(intent);
                dismiss();
                break;
        }
    }


    public interface UserIntroDialogListener {
        void onClickEditIntro();

        void onClosedDialog();
    }
}
