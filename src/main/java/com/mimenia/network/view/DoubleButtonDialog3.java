package com.mimenia.network.view;

import android.content.Context;

/**
 * Title, message, cancel and confirm buttons, as set by the caller.
 */
public class DoubleButtonDialog3 extends ButtonDialog {

    public DoubleButtonDialog3(Context context) {
        super(context);
    }
}
