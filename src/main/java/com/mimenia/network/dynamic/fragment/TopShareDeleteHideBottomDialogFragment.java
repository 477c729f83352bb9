package com.mimenia.network.dynamic.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

/**
 * Bottom sheet offering to pin, share, hide (visible to oneself only) or delete a dynamic.
 */
public class TopShareDeleteHideBottomDialogFragment extends OptionsBottomDialogFragment {
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        TopShareDeleteHideBottomDialogFragment fragment = new TopShareDeleteHideBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "TopShareDeleteHideBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // A sheet the system re-created has no listener; it then offers only 取消.
        if (listener == null) {
            return;
        }
        addOption(list, "置顶", () -> listener.onStick());
        addOption(list, "分享", () -> listener.onShare());
        addOption(list, "仅自己可见", () -> listener.onHide());
        addOption(list, "删除", () -> listener.onDelete());
    }

    public interface DynamicListener {
        void onStick();

        void onShare();

        void onHide();

        void onDelete();
    }
}
