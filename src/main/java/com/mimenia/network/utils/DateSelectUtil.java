package com.mimenia.network.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom date pickers (day, month or year, up to today unless said otherwise) and the date texts
 * the screens show and send: "yyyy-MM-dd" (getTime), "yyyy年MM月dd日" (getTime2), "yyyy-MM" (getTime4,
 * also what the month pickers with a start read back), "yyyy年MM月" (getTime5); getTime3 and getTime7
 * reformat server dates ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM").
 */
public class DateSelectUtil {
    private static final boolean[] DAY = {true, true, true, false, false, false};
    private static final boolean[] MONTH = {true, true, false, false, false, false};
    private static final boolean[] YEAR = {true, false, false, false, false, false};

    /** Year, month and day. */
    public static void selectDataBottomDialog(Context context, OnTimeSelectListener listener,
                                              OnTimeSelectChangeListener changeListener) {
        show(context, listener, changeListener, DAY, null, Calendar.getInstance(), "选择日期");
    }

    /** Year and month, from the "yyyy-MM" start to now (e.g. the end of a job). */
    public static void selectDataBottomDialog2(Context context, OnTimeSelectListener listener,
                                               OnTimeSelectChangeListener changeListener, String start) {
        show(context, listener, changeListener, MONTH, parse(start, "yyyy-MM"), Calendar.getInstance(), "选择结束时间");
    }

    /** Year and month. */
    public static void selectDataBottomDialog3(Context context, OnTimeSelectListener listener,
                                               OnTimeSelectChangeListener changeListener) {
        show(context, listener, changeListener, MONTH, null, Calendar.getInstance(), "选择年月");
    }

    /** Year only. */
    public static void selectDataBottomDialog4(Context context, OnTimeSelectListener listener,
                                               OnTimeSelectChangeListener changeListener) {
        show(context, listener, changeListener, YEAR, null, Calendar.getInstance(), "选择年份");
    }

    /** Year and month, from the "yyyy-MM" start to 10 years ahead (e.g. a graduation still to come). */
    public static void selectDataBottomDialog5(Context context, OnTimeSelectListener listener,
                                               OnTimeSelectChangeListener changeListener, String start) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        show(context, listener, changeListener, MONTH, parse(start, "yyyy-MM"), end, "选择结束时间");
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String getTime2(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or its date part) as "yyyy年MM月dd日"; other text comes back as is. */
    public static String getTime3(String time) {
        Calendar c = parse(time, "yyyy-MM-dd");
        return c == null ? (time == null ? "" : time) : getTime2(c.getTime());
    }

    public static String getTime4(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    public static String getTime5(Date date) {
        return new SimpleDateFormat("yyyy年MM月").format(date);
    }

    /** "yyyy-MM..." as "yyyy.MM"; other text comes back as is. */
    public static String getTime7(String time) {
        Calendar c = parse(time, "yyyy-MM");
        return c == null ? (time == null ? "" : time) : new SimpleDateFormat("yyyy.MM").format(c.getTime());
    }

    private static void show(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                             boolean[] type, Calendar start, Calendar end, String title) {
        if (start == null) {
            start = Calendar.getInstance();
            start.clear();
            start.set(1900, Calendar.JANUARY, 1);
        }
        new TimePickerBuilder(context, listener)
                .setTimeSelectChangeListener(changeListener)
                .setType(type)
                .setDate(Calendar.getInstance())
                .setRangDate(start, end)
                .setTitleText(title)
                .build()
                .show();
    }

    /** The date at the start of text in pattern, or null. */
    private static Calendar parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        Date date = format.parse(text, new ParsePosition(0));
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }
}
