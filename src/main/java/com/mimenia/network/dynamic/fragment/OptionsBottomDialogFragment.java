package com.mimenia.network.dynamic.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimenia.network.base.BottomSheetDialogFragment;

/**
 * Bottom sheet of text options built in code: the options a subclass adds, then 取消. A tap on an
 * option runs its action and closes the sheet; 取消 only closes it.
 */
public abstract class OptionsBottomDialogFragment extends BottomSheetDialogFragment {

    protected abstract void addOptions(LinearLayout list);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        addOptions(list);
        addOption(list, "取消", null);
        return list;
    }

    protected void addOption(LinearLayout list, String label, Runnable action) {
        TextView option = new TextView(getContext());
        option.setText(label);
        option.setTextSize(16);
        option.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        option.setPadding(padding, padding, padding, padding);
        option.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
            dismiss();
        });
        list.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
