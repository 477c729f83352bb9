package com.mimenia.network.dynamic.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

/**
 * Bottom sheet offering to report a dynamic.
 */
public class DynamicReportBottomDialogFragment extends OptionsBottomDialogFragment {
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        DynamicReportBottomDialogFragment fragment = new DynamicReportBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "DynamicReportBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // A sheet the system re-created has no listener; it then offers only 取消.
        if (listener == null) {
            return;
        }
        addOption(list, "举报", () -> listener.onReport());
    }

    public interface DynamicListener {
        void onReport();
    }
}
