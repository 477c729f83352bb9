package com.mimenia.network.circlePart.fragment;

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

/**
 * Second confirmation before a member is removed from the circle; it names the member.
 */
public class CircleMemberRemoveDialogFragment extends BottomSheetDialogFragment {
    TextView tvCircleName;
    TextView tvRemoveMember;
    TextView tvCancel;
    private Unbinder unbinder;
    private OperationListener listener;
    private String nickname;

    public static void show(FragmentManager fragmentManager, OperationListener listener, String nickname) {
        CircleMemberRemoveDialogFragment fragment = new CircleMemberRemoveDialogFragment();
        fragment.listener = listener;
        fragment.nickname = nickname;
        fragment.show(fragmentManager, "CircleMemberRemoveDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_member_remove_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvCircleName.setText("确定将" + nickname + "移出圈子吗？");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reached through the binding for tvRemoveMember and tvCancel; removeMember runs before the
     * sheet closes.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvRemoveMember) {
            listener.removeMember();
        }
        dismiss();
    }

    public interface OperationListener {
        void removeMember();
    }
}
