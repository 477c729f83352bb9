/*
 * Shows a bottom sheet with a gray, centered message above one confirm option whose tap calls the
 * caller's listener. show sets message and action both as fields and in a Bundle, and addOptions
 * prefers the Bundle copy when one is present. The listener is kept only as a field.
 */
package com.mimenia.network.groupChat;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimenia.network.dynamic.fragment.OptionsBottomDialogFragment;

/**
 * Bottom sheet that explains leaving or dissolving a group chat and confirms it.
 */
public class LogoutGroupChatBottomDislogFragment extends OptionsBottomDialogFragment {
    private OnLogoutGroupChatListener listener;
    private String message;
    private String action;

    public static void show(FragmentManager fragmentManager, OnLogoutGroupChatListener listener, String message, String action) {
        LogoutGroupChatBottomDislogFragment fragment = new LogoutGroupChatBottomDislogFragment();
        fragment.listener = listener;
        fragment.message = message;
        fragment.action = action;
        // Fragment arguments survive when the sheet is recreated from them, so the texts come
        // back; the listener cannot be stored this way.
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("action", action);
        fragment.setArguments(args);
        fragment.show(fragmentManager, "LogoutGroupChatBottomDislogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // Arguments, when present, overwrite the fields set in show.
        Bundle args = getArguments();
        if (args != null) {
            message = args.getString("message");
            action = args.getString("action");
        }
        // Added before the option, so the message sits above it.
        TextView tip = new TextView(getContext());
        tip.setText(message);
        tip.setTextColor(Color.GRAY);
        tip.setGravity(Gravity.CENTER);
        list.addView(tip);
        addOption(list, action, () -> {
            // The null check covers a sheet whose listener was never set, such as after
            // recreation; the tap then calls nothing.
            if (listener != null) {
                listener.onLogoutGroupChat();
            }
        });
    }

    public interface OnLogoutGroupChatListener {
        void onLogoutGroupChat();
    }
}
