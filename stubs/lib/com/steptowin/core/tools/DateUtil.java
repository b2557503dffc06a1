// Stand-in for the maker's base library (com.steptowin): date parsing, formatting and preset ranges.
package com.steptowin.core.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateUtil {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_FORMAT = "yyyy-MM-dd";

    private DateUtil() {
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** null when text does not parse. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatUnixTime(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") in another pattern; "" for none. */
    public static String getFormatTimeString(String dateTime, String pattern) {
        if (dateTime == null || dateTime.length() == 0) {
            return "";
        }
        Date date = parseServer(dateTime);
        return date == null ? dateTime : formatDate(date, pattern);
    }

    /** A server time in milliseconds; 0 for none. */
    public static long parseLong(String dateTime) {
        Date date = dateTime == null ? null : parseServer(dateTime);
        return date == null ? 0 : date.getTime();
    }

    private static Date parseServer(String dateTime) {
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            return parseDate(dateTime, DAY_FORMAT);
        }
    }

    /** 1 -> "1月" */
    public static String getMonthByIndex(int month) {
        return month + "月";
    }

    public static List<String> getWeekFirstLastDay() {
        return rangeToToday(Calendar.DAY_OF_MONTH, -7);
    }

    public static List<String> getWithinOneMonth() {
        return rangeToToday(Calendar.MONTH, -1);
    }

    public static List<String> getWithinThreeMonth() {
        return rangeToToday(Calendar.MONTH, -3);
    }

    public static List<String> getWithinSixMonth() {
        return rangeToToday(Calendar.MONTH, -6);
    }

    /** [start, today] as "yyyy-MM-dd". */
    private static List<String> rangeToToday(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        calendar.add(field, amount);
        List<String> range = new ArrayList<>();
        range.add(formatDate(calendar.getTime(), DAY_FORMAT));
        range.add(formatDate(today, DAY_FORMAT));
        return range;
    }
}
