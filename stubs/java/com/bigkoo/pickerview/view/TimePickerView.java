// Stand-in for com.bigkoo.pickerview (Android-PickerView): a wheel for each of year, month, day,
// hour, minute, second that the type asks for, starting on the given date (default now) and kept
// within the range (default 1900-2100). Each move tells the change listener the new date; "确定"
// tells the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] minValues = new int[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar picked;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dateOf(1900, 0, 1);
        end = options.endDate != null ? options.endDate : dateOf(2100, 11, 31);
        picked = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        keepInRange();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                final int index = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelMoved(index, newVal));
            }
        }
        showWheels();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }

    private void onWheelMoved(int index, int wheelValue) {
        int value = minValues[index] + wheelValue;
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            // Keeps the day within the new month, e.g. 31 March -> February gives the 28th/29th.
            int day = picked.get(Calendar.DAY_OF_MONTH);
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(FIELDS[index], value);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            picked.set(FIELDS[index], value);
        }
        keepInRange();
        showWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(picked.getTime());
        }
    }

    private void showWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = start.get(Calendar.YEAR);
                    max = end.get(Calendar.YEAR);
                    break;
                case Calendar.MONTH:
                    // Every month and every day are listed, even in the first or last year of the
                    // range, and keepInRange pulls a date outside the range back to its edge. The
                    // library's wheels instead list only the months and days that fall inside the
                    // range in those years.
                    min = 0;
                    max = 11;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
            }
            minValues[i] = min;
            List<String> items = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                int shown = FIELDS[i] == Calendar.MONTH ? value + 1 : value;
                items.add((shown < 10 ? "0" + shown : String.valueOf(shown)) + LABELS[i]);
            }
            setItems(wheels[i], items, picked.get(FIELDS[i]) - min);
        }
    }

    private void keepInRange() {
        if (picked.before(start)) {
            picked.setTimeInMillis(start.getTimeInMillis());
        } else if (picked.after(end)) {
            picked.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
