/*
 * Shows a two-choice bottom sheet and passes the chosen work-state code to the caller's listener.
 * The parent class adds 取消 below the two choices and closes the sheet after any tap.
 */
package com.mimenia.network.companyCenter.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.mimenia.network.dynamic.fragment.OptionsBottomDialogFragment;

/**
 * Bottom sheet choosing a work state: 在职 reports "1", 离职 reports "2".
 */
public class WorkStateChooseBottomDialogFragment extends OptionsBottomDialogFragment {
    private WorkStateChooseListener listener;

    /**
     * The listener is kept only in this instance's field, so it must be handed in here.
     */
    public static void show(FragmentManager fragmentManager, WorkStateChooseListener listener) {
        WorkStateChooseBottomDialogFragment fragment = new WorkStateChooseBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "WorkStateChooseBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // This runs before the parent calls dismiss, so the listener sees the choice while the
        // sheet is still attached.
        addOption(list, "在职", () -> listener.onWorkStateChoose("1"));
        addOption(list, "离职", () -> listener.onWorkStateChoose("2"));
    }

    public interface WorkStateChooseListener {
        void onWorkStateChoose(String workState);
    }
}
