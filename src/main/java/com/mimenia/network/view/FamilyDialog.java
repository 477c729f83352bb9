package com.mimenia.network.view;

import android.content.Context;

/**
 * Message with confirm and cancel buttons (see ShowDialog).
 */
public class FamilyDialog extends ButtonDialog {

    public FamilyDialog(Context context) {
        super(context);
    }
}
