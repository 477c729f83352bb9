/*
 * Shows a user's introduction in a bottom sheet built from the visitor layout, with a cancel icon
 * and a button that leads to MineInfoSettingV2Activity. show() sets the text and an optional
 * listener as fields. onCreateDialog inflates and binds the layout and fills the scrolling text
 * view. onViewClicked notifies the listener and then dismisses.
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

public class UserIntroVisitorBottomDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvUserIntro)
    TextView tvUserIntro;
    @BindView(R.id.btnEditInfo)
    SuperButton btnEditInfo;
    private BottomSheetBehavior mBehavior;
    private String userIntro;
    /**
     * This is the class's own nested listener type, distinct from the one in
     * UserIntroBottomDialogFragment even though the methods match, so a caller must implement this
     * one. It is not kept in the arguments, so after recreation it is null and the callbacks are
     * skipped.
     */
    private UserIntroVisitorBottomDialogFragment.UserIntroDialogListener userIntroDialogListener;
    Unbinder unbinder;

    /**
     * The key shared by newInstance and the fallback read in onCreateDialog; both must use the
     * same text.
     */
    private static final String USER_DIALOG_INTRO = "userIntro";

    /**
     * Puts the value under the "userIntro" key. The text shown is read from the userIntro field,
     * which is restored from these arguments after recreation.
     */
    public static UserIntroVisitorBottomDialogFragment newInstance(String userIntro) {

        Bundle args = new Bundle();
        args.putString("userIntro",userIntro);
        UserIntroVisitorBottomDialogFragment fragment = new UserIntroVisitorBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(FragmentManager fragmentManager, UserIntroVisitorBottomDialogFragment.UserIntroDialogListener userIntroDialogListener, String userIntro) {
        UserIntroVisitorBottomDialogFragment fragment = UserIntroVisitorBottomDialogFragment.newInstance(userIntro);
        fragment.userIntroDialogListener = userIntroDialogListener;
        fragment.userIntro = userIntro;
        fragment.show(fragmentManager, "SortDialogFragment");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // 绑定布局
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_user_intro_visitor, null);
        dialog.setContentView(contentView);

        unbinder = ButterKnife.bind(this, contentView);

        if (userIntro == null && getArguments() != null) {
            userIntro = getArguments().getString(USER_DIALOG_INTRO);
        }
        // A null intro leaves the text view empty; the scrolling movement lets long text be read
        // within the view's height.
        tvUserIntro.setText(userIntro);
        tvUserIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        // Clears the sheet container's default background, found through the dialog window, so
        // only the layout's own background shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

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
            case R.id.btnEditInfo:
                // Opens the settings screen without extras, unlike the intro sheet, which passes
                // the current text to its editor.
                startActivity(new Intent(getActivity(), MineInfoSettingV2Activity.class));
                if (userIntroDialogListener != null) {
                    userIntroDialogListener.onClickEditIntro();
                }
                dismiss();
                break;
        }
    }

    /**
     * onClickEditIntro fires after the settings screen is started, and onClosedDialog when cancel
     * closes the sheet; both fire before dismiss().
     */
    public interface UserIntroDialogListener {

        void onClickEditIntro();

        void onClosedDialog();

    }
}
