/*
 * Supplies one centred text row per PositionEntity to a wheel picker and reuses the rows the wheel
 * hands back.
 */
package com.mimenia.network.personalCenter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimenia.network.personalCenter.bean.PositionEntity;
import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Wheel rows for trades and positions: the name of each entry, centred.
 */
public class WheelTradeAdapter extends BaseWheelAdapter<PositionEntity> {
    private final Context context;

    public WheelTradeAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // Assumes any recycled view is a TextView made by this method; any other kind would fail
        // the cast.
        TextView textView = convertView != null ? (TextView) convertView : new TextView(context);
        if (convertView == null) {
            // Padding is set only on new rows, because reused rows keep it. This is 10 dp in
            // pixels: at density 2.0 it is 20 and at 1.5 it is 15, and the int cast truncates.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding, 0, padding);
        }
        // Throws if the item at this position is null.
        textView.setText(getItem(position).getName());
        return textView;
    }
}
