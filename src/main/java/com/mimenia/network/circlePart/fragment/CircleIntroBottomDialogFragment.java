/*
 * A bottom sheet on the circle intro page, shown from the circle owner's side, that displays an
 * intro text and offers an edit button. The text reaches the sheet two ways: show puts it in the
 * field directly, and newInstance also stores it in the arguments. onCreateDialog then reloads it
 * from the arguments whenever they exist, so the arguments decide what is displayed. The edit
 * button notifies the UserIntroDialogListener and dismisses, and the close icon just dismisses;
 * clicks arrive through the generated binding class.
 */
package com.mimenia.network.circlePart.fragment;

import android.app.Dialog;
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

import top.androidman.SuperButton;

/**
 * desc   :爱豆于圈介绍 板块-圈主入口
 */
public class CircleIntroBottomDialogFragment extends BottomSheetDialogFragment {
    ImageView ivCancel;
    TextView tvUserIntro;
    SuperButton btnEditInfo;


    Unbinder unbinder;
    private BottomSheetBehavior mBehavior;


    private String userIntro;

    /**
     * Held only in a field; if the system rebuilds the sheet, this is null and the edit button
     * simply dismisses.
     */
    private CircleIntroBottomDialogFragment.UserIntroDialogListener userIntroDialogListener;
    private String circleId;

    /**
     * The text goes into the arguments under "userIntro". onCreateDialog reads it back from there
     * into the userIntro field and displays it.
     */
    public static CircleIntroBottomDialogFragment newInstance(String userIntro) {
        Bundle bundle = new Bundle();
        bundle.putString("userIntro", userIntro);
        CircleIntroBottomDialogFragment circleIntroBottomDialogFragment = new CircleIntroBottomDialogFragment();
        circleIntroBottomDialogFragment.setArguments(bundle);
        return circleIntroBottomDialogFragment;
    }

    /**
     * The sheet is shown under the tag "SortDialogFragment"; a lookup by tag in the fragment
     * manager must use that string.
     */
    public static void show(FragmentManager fragmentManager, CircleIntroBottomDialogFragment.UserIntroDialogListener dialogListener, String userIntro, String circleId) {

        CircleIntroBottomDialogFragment dialogFragment = newInstance(userIntro);
        dialogFragment.userIntroDialogListener = dialogListener;
        dialogFragment.userIntro = userIntro;
        dialogFragment.circleId = circleId;

        dialogFragment.show(fragmentManager, "SortDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_circle_intro, null);
        //给dialog设置内容
        dialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are always present when built through newInstance, so the stored text
        // overwrites the field. For example, show(fm, l, "hi", id) writes "hi" to both places and
        // "hi" is displayed.
        if (getArguments() != null) {
            userIntro = getArguments().getString("userIntro");
        }
        tvUserIntro.setText(userIntro);
        // Taken from the view's parent, which exists only after setContentView.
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

                // The listener fires before dismiss, so the caller can open its editor while the
                // sheet is still attached.
                if (userIntroDialogListener != null) {
                    userIntroDialogListener.onClickEditIntro();
                }

                dismiss();

                break;

        }
    }

    public interface UserIntroDialogListener {
        void onClickEditIntro();

        void onClosedDialog();
    }
}
