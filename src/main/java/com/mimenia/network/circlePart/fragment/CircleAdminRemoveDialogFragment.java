/*
 * A bottom sheet that shows one member's avatar, nickname and join time and asks the circle owner
 * to confirm removing them. Callers go through the static show, which builds the fragment with the
 * three values, attaches an OperationListener and shows it. onCreateDialog inflates the layout,
 * binds the views through ButterKnife and fills them from the fields. Tapping remove calls the
 * listener and then dismisses, while cancel only dismisses; both clicks reach onViewClicked
 * through the generated binding class.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * desc   :圈主移除成员提示框
 */

public class CircleAdminRemoveDialogFragment extends BottomSheetDialogFragment {
    CircleImageView ivCircleLogo;
    TextView tvCircleName;
    TextView tvJoinTime;
    TextView tvRemoveMember;
    TextView tvCancel;
    Unbinder unbinder;
    private BottomSheetBehavior mBehavior;

    /**
     * Set only through show; it is null for an instance built any other way, which is why
     * onViewClicked checks it before calling.
     */
    private OperationListener listener;

    private String ivHeader;
    private String nickname;
    private String time;

    /** For the system, which rebuilds a shown sheet after rotation or a process restore. */
    public CircleAdminRemoveDialogFragment() {
    }

    /**
     * The values are kept in plain fields, not in arguments. A null avatar URL still loads,
     * because Glide shows the fallback image for a null model.
     */
    public CircleAdminRemoveDialogFragment(String ivHeader, String nickname, String time) {
        this.ivHeader = ivHeader;
        this.nickname = nickname;
        this.time = time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore): its values and listener are gone, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_circle_admin_remove_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        //给dialog设置内容
        dialog.setContentView(view);
        // Must come after setContentView: the behavior is taken from the parent container that
        // setContentView wrapped the inflated view in, and before that call the view has no
        // parent.
        mBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        // Clears the default background of the sheet container so that only the inflated layout's
        // own background is seen.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The same default header image covers all three cases: while loading, when the URL is
        // null, and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);

        Glide.with(getContext())
                .load(ivHeader)
                .apply(options)
                .into(ivCircleLogo);
        tvJoinTime.setText(time);
        tvCircleName.setText(nickname);
        return dialog;
    }

    public static void show(FragmentManager fragmentManager, OperationListener listener, String ivHeader, String nickname, String time) {

        CircleAdminRemoveDialogFragment fragment = new CircleAdminRemoveDialogFragment(ivHeader, nickname, time);
        fragment.setListener(listener);
        fragment.show(fragmentManager, "CircleAdminRemoveDialogFragment");
    }


    private void setListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateDialog. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRemoveMember:


                // The listener runs before dismiss, so the caller handles the removal while the
                // sheet is still attached.
                if (listener != null) {
                    listener.removeMember();
                }
                dismiss();
                break;

            case R.id.tvCancel:

                dismiss();
                break;
        }


    }


    public interface OperationListener {

        void removeMember();
    }

}
