// Stand-in for the maker's base library (com.steptowin): time formatting.
package com.steptowin.core.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    /** The server's date-time format. */
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";
    public static final String DATA_FORMAT_YEAR_MOUTH = "yyyy年MM月";
    public static final String FORMAT_YEAR_MOUTH_2 = "yyyy-MM";

    private TimeUtils() {
    }

    /** 75 -> "01:15", 3725 -> "01:02:05" */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String getTime(long millis) {
        return getTime(new Date(millis));
    }

    public static String getTime(Date date) {
        return getTime(date, DEFAULT_DATE_FORMAT);
    }

    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
