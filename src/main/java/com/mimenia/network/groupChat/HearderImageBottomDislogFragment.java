/*
 * Shows an OptionsBottomDialogFragment sheet with one option, labelled with the caller's action
 * text, whose tap calls the caller's listener.
 */
package com.mimenia.network.groupChat;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.mimenia.network.dynamic.fragment.OptionsBottomDialogFragment;

/**
 * Bottom sheet with one action on the group avatar (saving it).
 */
public class HearderImageBottomDislogFragment extends OptionsBottomDialogFragment {
    private OnLogoutGroupChatListener listener;
    private String action;

    /**
     * Hands the new sheet its listener and label, then shows it under a fixed tag.
     */
    public static void show(FragmentManager fragmentManager, OnLogoutGroupChatListener listener, String action) {
        HearderImageBottomDislogFragment fragment = new HearderImageBottomDislogFragment();
        fragment.listener = listener;
        fragment.action = action;
        fragment.show(fragmentManager, "HearderImageBottomDislogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // listener is called without a null check, so show needs a non-null one.
        addOption(list, action, () -> listener.onLogoutGroupChat());
    }

    public interface OnLogoutGroupChatListener {
        void onLogoutGroupChat();
    }
}
