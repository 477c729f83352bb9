/*
 * Shows a sheet with a single 删除 option that calls the caller's listener, then the parent's 取消.
 * The parent closes the sheet after either tap.
 */
package com.mimenia.network.dynamic.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

/**
 * Bottom sheet offering to delete a dynamic.
 */
public class DynamicDeleteBottomDialogFragment extends OptionsBottomDialogFragment {
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        DynamicDeleteBottomDialogFragment fragment = new DynamicDeleteBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "DynamicDeleteBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        addOption(list, "删除", () -> {
            // A sheet the system re-created has no listener, so a tap on 删除 then only closes it.
            if (listener != null) {
                listener.onDelete();
            }
        });
    }

    public interface DynamicListener {
        void onDelete();
    }
}
