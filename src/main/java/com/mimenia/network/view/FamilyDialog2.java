package com.mimenia.network.view;

import android.content.Context;

/**
 * Message with confirm and cancel buttons (see ShowDialog).
 */
public class FamilyDialog2 extends ButtonDialog {

    public FamilyDialog2(Context context) {
        super(context);
    }
}
