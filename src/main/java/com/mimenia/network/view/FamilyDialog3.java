package com.mimenia.network.view;

import android.content.Context;

/**
 * Message with confirm and cancel buttons (see ShowDialog).
 */
public class FamilyDialog3 extends ButtonDialog {

    public FamilyDialog3(Context context) {
        super(context);
    }
}
