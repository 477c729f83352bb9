/*
 * Offers the single option 解散圈子 (dissolve circle) in the base options sheet and calls onDissolve
 * when it is chosen; show sets the listener on a new instance first.
 */
package com.mimenia.network.circlePart.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.mimenia.network.dynamic.fragment.OptionsBottomDialogFragment;

/**
 * Bottom sheet asking the circle owner to confirm dissolving the circle.
 */
public class DissolveCircleBottomDialogFragment extends OptionsBottomDialogFragment {
    private DissolveListener listener;

    public static void show(FragmentManager fragmentManager, DissolveListener listener) {
        DissolveCircleBottomDialogFragment fragment = new DissolveCircleBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "DissolveCircleBottomDialogFragment");
    }

    @Override
    protected void addOptions(LinearLayout list) {
        // The listener is read at click time, so it must be set before the option is tapped, as
        // show does.
        addOption(list, "解散圈子", () -> listener.onDissolve());
    }

    public interface DissolveListener {
        void onDissolve();
    }
}
