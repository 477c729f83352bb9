package com.mimenia.network.view;

import android.content.Context;

/**
 * Title, message, cancel and confirm buttons, as set by the caller.
 */
public class DoubleButtonDialog2 extends ButtonDialog {

    public DoubleButtonDialog2(Context context) {
        super(context);
    }
}
