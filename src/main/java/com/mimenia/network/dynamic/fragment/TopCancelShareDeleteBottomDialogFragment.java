package com.mimenia.network.dynamic.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

/**
 * Bottom sheet for a pinned dynamic: unpin, share or delete.
 */
public class TopCancelShareDeleteBottomDialogFragment extends OptionsBottomDialogFragment {
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        TopCancelShareDeleteBottomDialogFragment fragment = new TopCancelShareDeleteBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "TopCancelShareDeleteBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // A sheet the system re-created has no listener; it then offers only 取消.
        if (listener == null) {
            return;
        }
        addOption(list, "取消置顶", () -> listener.onStickCancel());
        addOption(list, "分享", () -> listener.onShare());
        addOption(list, "删除", () -> listener.onDelete());
    }

    public interface DynamicListener {
        void onStickCancel();

        void onShare();

        void onDelete();
    }
}
