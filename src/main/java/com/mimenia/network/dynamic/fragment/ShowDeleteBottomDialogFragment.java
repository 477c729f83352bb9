package com.mimenia.network.dynamic.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

/**
 * Bottom sheet for a dynamic visible to oneself only: make it public again or delete it.
 */
public class ShowDeleteBottomDialogFragment extends OptionsBottomDialogFragment {
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        ShowDeleteBottomDialogFragment fragment = new ShowDeleteBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "ShowDeleteBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // A sheet the system re-created has no listener; it then offers only 取消.
        if (listener == null) {
            return;
        }
        addOption(list, "设为公开", () -> listener.onShow());
        addOption(list, "删除", () -> listener.onDelete());
    }

    public interface DynamicListener {
        void onShow();

        void onDelete();
    }
}
