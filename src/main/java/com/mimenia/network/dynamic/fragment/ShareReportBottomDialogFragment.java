package com.mimenia.network.dynamic.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

/**
 * Bottom sheet offering to share or report a dynamic.
 */
public class ShareReportBottomDialogFragment extends OptionsBottomDialogFragment {
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        ShareReportBottomDialogFragment fragment = new ShareReportBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "ShareReportBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // A sheet the system re-created has no listener; it then offers only 取消.
        if (listener == null) {
            return;
        }
        addOption(list, "分享", () -> listener.onShare());
        addOption(list, "举报", () -> listener.onReport());
    }

    public interface DynamicListener {
        void onShare();

        void onReport();
    }
}
