/*
 * Stateless time helpers. They format durations as "mm:ss", parse "mm:ss.SSS" into milliseconds,
 * and turn Joda DateTime values into relative labels measured against the current clock or into
 * fixed patterns. They also open several DatePickerDialog variants. Each variant parses a
 * "yyyy-MM-dd" string for the start date, falls back to today when parsing throws, and may set
 * minimum and maximum bounds. Some variants also hide the day column, or the day and month
 * columns, by their position in the picker's view tree.
 */
package com.mimenia.network.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class TimeUtil {

    /**
     * These durations are in milliseconds, and commonFormat compares elapsed milliseconds against
     * them.
     */
    private static final long ONE_MINUTE = 60L * 1000;
    private static final long ONE_HOUR = 60L * ONE_MINUTE;
    private static final long ONE_DAY = 24L * ONE_HOUR;


    /**
     * 毫秒转分秒
     *
     * @param data 毫秒
     * @return 00:00
     */
    public static String ms2ms(final int data) {
        if (0 == data) {
            return "00:00";
        }
        // Integer division drops the sub-second part: 61999 ms gives 61 s, which prints "01:01".
        return s2ms(data / 1000);
    }

    /**
     * 秒转分钟
     * 将数据格式化成“00:00”格式
     *
     * @param data 秒
     * @return 00:00
     */
    public static String s2ms(final int data) {
        if (0 == data) {
            return "00:00";
        }
        // Minutes are not capped and there is no hours field: 3725 s gives 62 min 5 s, which
        // prints "62:05".
        final int minute = data / 60;
        final int second = data - minute * 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * 将00:00.000转成毫秒
     *
     * @param data 00:00.000
     * @return 毫秒
     */
    public static long parseToInt(String data) {
        // The colon becomes a dot so one split yields three parts: "01:02.345" gives
        // (1*60+2)*1000+345 = 62345. The third part is added as raw milliseconds, so "01:02.5"
        // gives 62005. Fewer than three parts throws ArrayIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        data = data.replace(":",".");
        final String[] values = data.split("\\.");
        return (Integer.parseInt(values[0]) * 60 + Integer.parseInt(values[1])) * 1000
                + Integer.parseInt(values[2]);
    }


    /**
     * 通用
     * 刚刚 分钟前 小时前 天前
     */
    public static String commonFormat(String date) {
        // Joda parses the string as ISO-8601 and throws IllegalArgumentException for text it can't
        // parse.
        return commonFormat(new DateTime(date));
    }


    /**
     *  通用
     *  刚刚 分钟前 小时前 天前
     */
    public static String commonFormat(long data) {
        // The long is read as epoch milliseconds.
        return commonFormat(new DateTime(data));
    }


    private static String commonFormat(DateTime dateTime) {
        long data;
        // The elapsed time is now minus the given time, stored in data while also being converted
        // to seconds. Anything under a minute, including a future time whose difference is
        // negative, returns the same label.
        final long second = toSeconds(data = new Date().getTime() - dateTime.toDate().getTime());
        if (data < ONE_MINUTE) {
            if (second > 10) {
                return "刚刚";
            } else {
                return "刚刚";
            }
        } else if (data < ONE_HOUR) {
            // Labels truncate: 90 minutes is 5400000 ms, which is under ONE_DAY, so it shows 1
            // hour. Likewise 47 hours shows 1 day. At 30 days or more the absolute date is shown
            // instead.
            return String.format("%d分钟前", toMinutes(data));
        } else if (data < ONE_DAY) {
            return String.format("%d小时前", toHours(data));
        } else if (data < ONE_DAY * 30) {
            return String.format("%d天前", toDays(data));
        } else {
            return yyyyMMddHHmm(dateTime);
        }
    }

    /**
     * 按年 月 日 时 分 格式化
     */
    public static String yyyyMMddHHmm(DateTime dateTime) {
        // The pattern uses a 24-hour clock and drops seconds.
        return dateTime.toString("yyyy-MM-dd HH:mm");
    }


    /**
     * 按年 月 日 时 分 格式化
     */
    public static String yyyyMMddHHmm(String date) {
        return yyyyMMddHHmm(new DateTime(date));
    }

    /**
     * 按年 月 日 时 分 秒格式化
     */
    public static String yyyyMMddHHmmss(String data) {
        return new DateTime(data).toString("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Each conversion divides the previous one, truncating at every step.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }


    public static void showDatePickDialog(Context context, DatePickerDialog.OnDateSetListener onDateSetListener,
                                          String curDate) {

        Calendar calendar = Calendar.getInstance();
        int curYear = -1, curMonth = -1, curDay = -1;
        try {
            // Year is the text before the first dash. Month is the text between the first and last
            // dash, minus 1 because Calendar and DatePicker months start at 0, so "05" becomes 4.
            // Day is the text after the last dash. A null string, a single dash (empty month text)
            // or non-digits all throw, and then today's date is used.
            curYear = Integer.parseInt(curDate.substring(0, curDate.indexOf("-")));
            curMonth =
                    Integer.parseInt(curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))) - 1;
            curDay = Integer.parseInt(curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length()));
        } catch (Exception e) {
            e.printStackTrace();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH);
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3, onDateSetListener, curYear,
                curMonth , curDay);
        // Days after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    public static void showDatePickDialog5(Context context, DatePickerDialog.OnDateSetListener onDateSetListener,
                                          String curDate) {

        Calendar calendar = Calendar.getInstance();
        int curYear = -1, curMonth = -1, curDay = -1;
        try {
            curYear = Integer.parseInt(curDate.substring(0, curDate.indexOf("-")));
            curMonth =
                    Integer.parseInt(curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))) - 1;
            curDay = Integer.parseInt(curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length()));
        } catch (Exception e) {
            e.printStackTrace();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH);
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3, onDateSetListener, curYear,
                curMonth , curDay);
        // The lower bound is just after midnight on January 1 of the current year in local time,
        // parsed through the Date(String) constructor.
        long firstTime = new Date(calendar.get(Calendar.YEAR) + "/01/01 00:00:01").getTime();
        datePickerDialog.getDatePicker().setMinDate(firstTime);
        // 隐藏日的选择列
        ViewGroup rootView = (ViewGroup) datePickerDialog.getDatePicker().getChildAt(0);
        ViewGroup pickerGroup = (ViewGroup) rootView.getChildAt(0);
        pickerGroup.getChildAt(2).setVisibility(View.GONE);
        datePickerDialog.show();
    }

    public static void showDatePickDialog6(Context context, DatePickerDialog.OnDateSetListener onDateSetListener,
                                           String curDate) {

        Calendar calendar = Calendar.getInstance();
        int curYear = -1, curMonth = -1, curDay = -1;
        try {
            curYear = Integer.parseInt(curDate.substring(0, curDate.indexOf("-")));
            curMonth =
                    Integer.parseInt(curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))) - 1;
            curDay = Integer.parseInt(curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length()));
        } catch (Exception e) {
            e.printStackTrace();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH);
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3, onDateSetListener, curYear,
                curMonth , curDay);
        // Same day-column hiding as showDatePickDialog5, but with no date bounds.
        ViewGroup rootView = (ViewGroup) datePickerDialog.getDatePicker().getChildAt(0);
        ViewGroup pickerGroup = (ViewGroup) rootView.getChildAt(0);
        pickerGroup.getChildAt(2).setVisibility(View.GONE);
        datePickerDialog.show();
    }

    public static void showDatePickDialog2(Context context, DatePickerDialog.OnDateSetListener onDateSetListener,
                                          String minDate, String maxDate) {

        // The start date is parsed from minDate. The range runs from minDate at local midnight to
        // the current moment.
        Calendar calendar = Calendar.getInstance();
        int curYear = -1, curMonth = -1, curDay = -1;
        try {
            curYear = Integer.parseInt(minDate.substring(0, minDate.indexOf("-")));
            curMonth =
                    Integer.parseInt(minDate.substring(minDate.indexOf("-") + 1, minDate.lastIndexOf("-"))) - 1;
            curDay = Integer.parseInt(minDate.substring(minDate.lastIndexOf("-") + 1, minDate.length()));
        } catch (Exception e) {
            e.printStackTrace();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH);
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3, onDateSetListener, curYear,
                curMonth , curDay);
        datePickerDialog.getDatePicker().setMinDate(convertTimeToLong(minDate));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        datePickerDialog.show();
    }
    public static Long convertTimeToLong(String date) {
        Long time = 0L;
        try {
            // The date is parsed in the local time zone at midnight with default lenient parsing,
            // so an out-of-range month rolls into the next year. On any failure it returns 0, the
            // epoch, which as a minimum date allows any date after 1970.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            time = sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static void showDatePickDialog3(Context context, DatePickerDialog.OnDateSetListener onDateSetListener,
                                           String curDate) {

        Calendar calendar = Calendar.getInstance();
        int curYear = -1, curMonth = -1, curDay = -1;
        try {
            curYear = Integer.parseInt(curDate.substring(0, curDate.indexOf("-")));
            curMonth =
                    Integer.parseInt(curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))) - 1;
            curDay = Integer.parseInt(curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length()));
        } catch (Exception e) {
            e.printStackTrace();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH);
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3, onDateSetListener, curYear,
                curMonth , curDay);
        // The start date is also the lower bound, so earlier dates can't be picked. With the day
        // column hidden, only month and year in the range from curDate up to now are chosen.
        datePickerDialog.getDatePicker().setMinDate(convertTimeToLong(curDate));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        ViewGroup rootView = (ViewGroup) datePickerDialog.getDatePicker().getChildAt(0);
        ViewGroup pickerGroup = (ViewGroup) rootView.getChildAt(0);
        pickerGroup.getChildAt(2).setVisibility(View.GONE);
        datePickerDialog.show();
    }
    public static void showDatePickDialog4(Context context, DatePickerDialog.OnDateSetListener onDateSetListener,
                                           String curDate) {

        Calendar calendar = Calendar.getInstance();
        int curYear = -1, curMonth = -1, curDay = -1;
        try {
            curYear = Integer.parseInt(curDate.substring(0, curDate.indexOf("-")));
            curMonth =
                    Integer.parseInt(curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))) - 1;
            curDay = Integer.parseInt(curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length()));
        } catch (Exception e) {
            e.printStackTrace();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH);
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3, onDateSetListener, curYear,
                curMonth , curDay);
        // There is a lower bound only. The columns at index 2 and index 1 are both hidden, and
        // under the same layout assumption only the year column is left.
        datePickerDialog.getDatePicker().setMinDate(convertTimeToLong(curDate));
        ViewGroup rootView = (ViewGroup) datePickerDialog.getDatePicker().getChildAt(0);
        ViewGroup pickerGroup = (ViewGroup) rootView.getChildAt(0);
        pickerGroup.getChildAt(2).setVisibility(View.GONE);
        pickerGroup.getChildAt(1).setVisibility(View.GONE);
        datePickerDialog.show();
    }


}
