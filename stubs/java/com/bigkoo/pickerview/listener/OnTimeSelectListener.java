// Stand-in for com.bigkoo.pickerview (Android-PickerView): told the picked date when the confirm
// button of a TimePickerView is tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
