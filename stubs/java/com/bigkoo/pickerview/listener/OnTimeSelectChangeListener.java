// Stand-in for com.bigkoo.pickerview (Android-PickerView): told the date each time a wheel of a
// TimePickerView moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
