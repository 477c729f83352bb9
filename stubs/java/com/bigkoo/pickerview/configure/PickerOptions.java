// Stand-in for com.bigkoo.pickerview (Android-PickerView): the settings a builder collects for its
// picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public String titleText = "";
    public int titleBgColor = 0xFFF5F5F5;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int outSideColor = 0x60000000;
    public int itemVisibleCount = 5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    public int contentTextSize = 18;

    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    /**
     * Takes the context here; the library's constructor takes a build type that picks the layout,
     * and the builder sets context itself.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
