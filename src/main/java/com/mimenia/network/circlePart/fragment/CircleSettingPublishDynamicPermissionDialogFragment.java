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
 * Bottom sheet choosing who may publish dynamics in a circle: everyone, or only the owner and
 * admins.
 */
public class CircleSettingPublishDynamicPermissionDialogFragment extends BottomSheetDialogFragment {
    TextView tvEveryone;
    TextView tvCircleMainAndAdmin;
    TextView tvCancel;
    private Unbinder unbinder;
    private OperationListener listener;

    public static void show(FragmentManager fragmentManager, OperationListener listener) {
        CircleSettingPublishDynamicPermissionDialogFragment fragment = new CircleSettingPublishDynamicPermissionDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "CircleSettingPublishDynamicPermissionDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bottom_publish_dynamic_permission, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reached through the binding for the three texts; the listener runs before the sheet closes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEveryone:
                listener.sendEveryoneDynamic();
                break;
            case R.id.tvCircleMainAndAdmin:
                listener.sendCircleMainAndAdminDynamic();
                break;
        }
        dismiss();
    }

    public interface OperationListener {
        void sendEveryoneDynamic();

        void sendCircleMainAndAdminDynamic();
    }
}
