/*
 * Dialog fragment that shows its content in a support-library BottomSheetDialog instead of a plain
 * centered dialog.
 */
package com.mimenia.network.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatDialogFragment;

public class BottomSheetDialogFragment extends AppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing getTheme() carries any theme set on the fragment through to the bottom sheet.
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
