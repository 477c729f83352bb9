/*
 * Bottom sheet showing a member's avatar, name and join time, with cancel-admin, remove-member and
 * cancel buttons. show() builds it with those three values and the listener. onCreateDialog
 * inflates the layout, binds the views, makes the sheet background transparent and loads the
 * avatar with Glide. Button taps reach onViewClicked, which calls the listener when one is set and
 * then dismisses.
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

public class CircleMainRemoveDialogFragment extends BottomSheetDialogFragment {
    Unbinder unbinder;
    CircleImageView ivCircleLogo;
    TextView tvCircleName;
    TextView tvJoinTime;
    TextView tvCancelAdmin;
    TextView tvRemoveMember;
    TextView tvCancel;
    private OperationListener listener;
    private BottomSheetBehavior mBehavior;
    private String ivHeader;
    private String nickname;
    private String time;

    /** For the system, which rebuilds a shown sheet after rotation or a process restore. */
    public CircleMainRemoveDialogFragment() {
    }

    /**
     * The values are kept only in fields, not in the argument bundle.
     */
    public CircleMainRemoveDialogFragment(String ivHeader, String nickname, String time) {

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

        // The cast relies on the base class returning a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_circle_main_remove_dialog, null);
        //ButterKnife must bind view to Dialog
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // The behavior comes from the sheet container, which is the view's parent only after
        // setContentView, so this step must follow it.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        //set transparent background
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The same default avatar covers loading, a null URL and a failed load.
        RequestOptions options = new RequestOptions().
                placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        Glide.with(getContext()).
                load(ivHeader)
                .apply(options)
                .into(ivCircleLogo);
        tvJoinTime.setText(time);
        tvCircleName.setText(nickname);

        return dialog;
    }

    //show dialog
    public static void show(FragmentManager fm, OperationListener listener, String ivHeader, String nickname, String time) {
        CircleMainRemoveDialogFragment fragment = new CircleMainRemoveDialogFragment(ivHeader, nickname, time);
        fragment.setListener(listener);
        // The sheet is added under the tag "SortDialogFragment".
        fragment.show(fm, "SortDialogFragment");
    }

    private void setListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateDialog, which runs before the view is destroyed.
        unbinder.unbind();
    }


    /**
     * Wired to the three buttons by the binding class; the null checks let the sheet still close
     * when no listener was set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancelAdmin:
                if (listener != null) {
                    listener.cancelAdmin();
                }
                dismiss();
                break;
            case R.id.tvRemoveMember:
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

    /**
     * Each callback fires before the sheet dismisses.
     */
    public interface OperationListener {
        void cancelAdmin();

        void removeMember();
    }
}
