package com.mimenia.network.view;

import android.content.Context;

/**
 * Message asking to join a circle, with join and not-now buttons (see ShowDialog).
 */
public class FamilyDialogApplyJoinCircle extends ButtonDialog {

    public FamilyDialogApplyJoinCircle(Context context) {
        super(context);
    }
}
