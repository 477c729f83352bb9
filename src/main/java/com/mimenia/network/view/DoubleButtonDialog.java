package com.mimenia.network.view;

import android.content.Context;

/**
 * Title, message, cancel and confirm buttons, as set by the caller.
 */
public class DoubleButtonDialog extends ButtonDialog {

    public DoubleButtonDialog(Context context) {
        super(context);
    }
}
