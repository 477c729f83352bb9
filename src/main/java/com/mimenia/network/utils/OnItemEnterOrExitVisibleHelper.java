package com.mimenia.network.utils;

/**
 * Tells when a list item scrolls into or out of view.
 */
public class OnItemEnterOrExitVisibleHelper {

    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int position);

        void onSelectExitPosition(int position);
    }
}
