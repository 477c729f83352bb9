package com.mimenia.network.circlePart.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.base.LayoutBottomSheetDialogFragment;

/**
 * Bottom sheet choosing who may publish dynamics in a circle: everyone, or only the owner and
 * admins.
 */
public class CircleSettingPublishDynamicPermissionDialogFragment extends LayoutBottomSheetDialogFragment {
    TextView tvEveryone;
    TextView tvCircleMainAndAdmin;
    TextView tvCancel;
    private OperationListener listener;

    public static void show(FragmentManager fragmentManager, OperationListener listener) {
        CircleSettingPublishDynamicPermissionDialogFragment fragment = new CircleSettingPublishDynamicPermissionDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "CircleSettingPublishDynamicPermissionDialogFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_bottom_publish_dynamic_permission;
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
