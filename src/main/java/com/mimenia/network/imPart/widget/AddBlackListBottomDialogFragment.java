/*
 * show builds the sheet and sets the listener straight on its field, not through arguments, so
 * every callback first checks that listener is non-null. There are three paths out of the sheet.
 * The red row reports onAddBlackList and then dismisses. The cancel row dismisses and then reports
 * onCancel itself. Because dismiss() does not fire the cancel callback, a touch outside or the
 * back key reaches onCancel(DialogInterface) instead.
 */
package com.mimenia.network.imPart.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.util.DensityUtil;
import com.mimenia.network.base.BottomSheetDialogFragment;

/**
 * Bottom sheet that confirms putting a friend on the blacklist: "加入黑名单" reports onAddBlackList,
 * "取消" (or dismissing the sheet) reports onCancel. Built in code.
 */
public class AddBlackListBottomDialogFragment extends BottomSheetDialogFragment {

    public interface Listener {
        void onAddBlackList();

        void onCancel();
    }

    private Listener listener;

    public static void show(FragmentManager fm, Listener listener) {
        AddBlackListBottomDialogFragment fragment = new AddBlackListBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fm, "AddBlackListBottomDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // A null handler leaves this grey row as a caption that does nothing when tapped.
        addItem(content, "加入黑名单后，你将不再收到对方的消息", Color.GRAY, null);
        addItem(content, "加入黑名单", Color.RED, () -> {
            if (listener != null) {
                listener.onAddBlackList();
            }
            dismiss();
        });
        addItem(content, "取消", Color.BLACK, () -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.setContentView(content);
        return dialog;
    }

    /**
     * Rows stack in the order they are added. Each is a centred TextView with 15dp of padding on
     * every side, for example 45px at density 3.
     */
    private void addItem(LinearLayout content, String text, int color, Runnable onClick) {
        int pad = DensityUtil.dip2px(getContext(), 15);
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(color);
        item.setGravity(Gravity.CENTER);
        item.setPadding(pad, pad, pad, pad);
        if (onClick != null) {
            item.setOnClickListener(v -> onClick.run());
        }
        content.addView(item);
    }

    /** The sheet was dismissed by a touch outside or the back key. */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Reports the same onCancel as the cancel row, so the listener sees one cancel signal
        // whichever way the sheet is closed.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
