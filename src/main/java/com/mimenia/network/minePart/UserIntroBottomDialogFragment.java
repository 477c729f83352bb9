/*
 * Shows a user's introduction text in a bottom sheet with a cancel icon and an edit button. show()
 * hands the text and an optional listener to the new fragment as fields. onCreateDialog inflates
 * and binds the layout and fills the scrolling text view. onViewClicked reports each tap to the
 * listener before dismissing, and the edit tap first opens EditUserIntroActivity with the text
 * currently shown.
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
import com.mimenia.network.personalCenter.EditUserIntroActivity;

import top.androidman.SuperButton;

public class UserIntroBottomDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvUserIntro)
    TextView tvUserIntro;
    @BindView(R.id.btnEditInfo)
    SuperButton btnEditInfo;
    private BottomSheetBehavior mBehavior;
    private String userIntro;
    /**
     * Set only by show() and not stored in the arguments, so after recreation it is null and the
     * null checks in onViewClicked skip the callbacks.
     */
    private UserIntroDialogListener userIntroDialogListener;
    Unbinder unbinder;

    /**
     * Must equal the literal key that newInstance writes, or the fallback read in onCreateDialog
     * finds nothing.
     */
    private static final String USER_DIALOG_INTRO = "userIntro";

    /**
     * Stores the given value under the "userIntro" argument key. The displayed text comes from the
     * userIntro field set in show(), or from this bundle when the field is lost after recreation.
     */
    public static UserIntroBottomDialogFragment newInstance(String userIntro) {

        Bundle args = new Bundle();
        args.putString("userIntro",userIntro);
        UserIntroBottomDialogFragment fragment = new UserIntroBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(FragmentManager fragmentManager, UserIntroDialogListener userIntroDialogListener, String userIntro) {
        UserIntroBottomDialogFragment fragment = UserIntroBottomDialogFragment.newInstance(userIntro);
        fragment.userIntroDialogListener = userIntroDialogListener;
        fragment.userIntro = userIntro;
        fragment.show(fragmentManager, "SortDialogFragment");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 绑定布局
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_user_intro, null);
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

        // Finds the sheet container through the AppCompat delegate and clears its background so
        // only the layout's own background shows.
        dialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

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
                Intent intent = new Intent(getActivity(), EditUserIntroActivity.class);
                // Passes the text as it is currently displayed, trimmed, under "user_intro",
                // together with a "type" extra of "1".
                intent.putExtra("user_intro", tvUserIntro.getText().toString().trim());
                intent.putExtra("type", "1");
                // The editor is started before the listener hears onClickEditIntro and before the
                // sheet dismisses itself.
                startActivity(intent);
                if (userIntroDialogListener != null) {
                    userIntroDialogListener.onClickEditIntro();
                }
                dismiss();
                break;
        }
    }

    /**
     * Callbacks for the caller of show(): onClickEditIntro after the editor is launched, and
     * onClosedDialog when the cancel icon closes the sheet.
     */
    public interface UserIntroDialogListener {

        void onClickEditIntro();

        void onClosedDialog();

    }
}
