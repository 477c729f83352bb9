package com.mimenia.network.view;

import android.content.Context;

/**
 * Message with confirm and cancel buttons (see ShowDialog).
 */
public class FamilyDialog6 extends ButtonDialog {

    public FamilyDialog6(Context context) {
        super(context);
    }
}
