package com.mimenia.network.view;

import android.content.Context;

/**
 * Message with one confirm button.
 */
public class FamilyDialog4 extends ButtonDialog {

    public FamilyDialog4(Context context) {
        super(context);
    }
}
