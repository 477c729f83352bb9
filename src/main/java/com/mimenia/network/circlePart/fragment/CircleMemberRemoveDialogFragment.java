/*
 * Shows a bottom sheet asking to confirm removing a named member. show stores the listener and
 * nickname on a new instance before showing it under a fixed tag. onCreateView writes the
 * question, and a tap on remove calls the listener before the sheet dismisses.
 */
package com.mimenia.network.circlePart.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.base.LayoutBottomSheetDialogFragment;

/**
 * Second confirmation before a member is removed from the circle; it names the member.
 */
public class CircleMemberRemoveDialogFragment extends LayoutBottomSheetDialogFragment {
    /**
     * These fields are not assigned in this class; tvCircleName is used only after
     * super.onCreateView returns, so that call must have filled it.
     */
    TextView tvCircleName;
    TextView tvRemoveMember;
    TextView tvCancel;
    private OperationListener listener;
    private String nickname;

    public static void show(FragmentManager fragmentManager, OperationListener listener, String nickname) {
        CircleMemberRemoveDialogFragment fragment = new CircleMemberRemoveDialogFragment();
        fragment.listener = listener;
        fragment.nickname = nickname;
        fragment.show(fragmentManager, "CircleMemberRemoveDialogFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_member_remove_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reads "Are you sure you want to remove <nickname> from the circle?"; a null nickname
        // prints as "null".
        tvCircleName.setText("确定将" + nickname + "移出圈子吗？");
        return view;
    }

    /**
     * Reached through the binding for tvRemoveMember and tvCancel; removeMember runs before the
     * sheet closes.
     */
    public void onViewClicked(View view) {
        // Any other view, such as tvCancel, only closes the sheet; listener must be set before
        // remove is tapped.
        if (view.getId() == R.id.tvRemoveMember) {
            listener.removeMember();
        }
        dismiss();
    }

    public interface OperationListener {
        void removeMember();
    }
}
