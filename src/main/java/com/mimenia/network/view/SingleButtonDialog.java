package com.mimenia.network.view;

import android.content.Context;

/**
 * Title, message and one confirm button.
 */
public class SingleButtonDialog extends ButtonDialog {

    public SingleButtonDialog(Context context) {
        super(context);
    }
}
