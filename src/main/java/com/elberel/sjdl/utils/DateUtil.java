/*
 * Date arithmetic and field reading built on a fresh Calendar for each call, which the private
 * calendar helper sets to the given Date in the default time zone. Calendar.add and getTime
 * produce a new Date, so the Date passed in is left unchanged. The month getter shifts the
 * Calendar month to run from 1 to 12. The two formatting methods build a new SimpleDateFormat with
 * the default locale on every call.
 */
package com.elberel.sjdl.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具（月份从 1 开始）
 */
public class DateUtil {

    /**
     * 加减月份
     */
    public static Date addDateMonth(Date date, int month) {
        Calendar calendar = calendar(date);
        // Calendar.add carries into the year and clamps the day to the target month, e.g. Jan 31
        // plus 1 month gives the last day of February, and a negative month goes back.
        calendar.add(Calendar.MONTH, month);
        return calendar.getTime();
    }

    /**
     * 加减天数
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = calendar(date);
        // Crosses month and year boundaries, e.g. Dec 31 plus 1 day gives Jan 1 of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 当前时间按 pattern 格式化，例如 yyyy/MM/dd
     */
    public static String getCurDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 毫秒时间按 pattern 格式化
     */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    public static int getYearDate(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /**
     * 月份，1-12
     */
    public static int getMonthDate(Date date) {
        // Calendar.MONTH counts from 0, so January (0) becomes 1 and December (11) becomes 12.
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDayDate(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        // HOUR_OF_DAY is the 24-hour clock, 0 to 23.
        return calendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return calendar(date).get(Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        return calendar(date).get(Calendar.SECOND);
    }

    private static Calendar calendar(Date date) {
        // getInstance uses the default time zone, so every getter reads local time rather than
        // UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
