package com.mimenia.network.dynamic.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.base.LayoutBottomSheetDialogFragment;

/**
 * Bottom sheet on one's own comment: reply to it, delete it, or cancel.
 */
public class DynamicDeleteReplayBottomDialogFragment extends LayoutBottomSheetDialogFragment {
    TextView tvReplay;
    TextView tvDelete;
    TextView tvCancel;
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        DynamicDeleteReplayBottomDialogFragment fragment = new DynamicDeleteReplayBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "DynamicDeleteReplayBottomDialogFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_bottom_dynamic_delete_replay;
    }

    /**
     * Reached through the binding for tvReplay, tvDelete and tvCancel; the listener runs before
     * the sheet closes.
     */
    public void onViewClicked(View view) {
        // A sheet the system re-created has no listener; a tap then only closes it.
        if (listener == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.tvReplay:
                listener.onReplay();
                break;
            case R.id.tvDelete:
                listener.onDelete();
                break;
        }
        dismiss();
    }

    public interface DynamicListener {
        void onReplay();

        void onDelete();
    }
}
