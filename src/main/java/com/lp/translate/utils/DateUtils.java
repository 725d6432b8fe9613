package com.lp.translate.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and durations as the screens show them.
 */
public class DateUtils {
    public static final String normalFormat = "yyyy-MM-dd HH:mm:ss";

    public static long getNowTime() {
        return System.currentTimeMillis();
    }

    /**
     * Today, e.g. 2024-05-01.
     */
    public static String getNowTimeDate() {
        return getDateToString(getNowTime(), "yyyy-MM-dd");
    }

    /**
     * Now to the minute, used in record names, e.g. 05-01 14:30.
     */
    public static String getNowTimeDateH() {
        return getDateToString(getNowTime(), "MM-dd HH:mm");
    }

    public static String getDateToString(long milliSeconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliSeconds));
    }

    /**
     * A server time (ISO 8601, e.g. 2024-05-01T14:30:00) in normalFormat; other text is returned
     * as it is.
     */
    public static String converterTime(String time) {
        if (time == null) return "";
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time);
            return new SimpleDateFormat(normalFormat, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Milliseconds as mm:ss, e.g. 65000 gives 01:05.
     */
    public static String convertTime(int milliseconds) {
        return formatTimeSeconds(Math.max(milliseconds, 0) / 1000);
    }

    /**
     * Milliseconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String formatMilliseconds(long milliseconds) {
        long seconds = Math.max(milliseconds, 0) / 1000;
        return seconds >= 3600 ? changeTimeForm((int) seconds) : formatTimeSeconds((int) seconds);
    }

    /**
     * The start of a line, milliseconds as mm:ss.
     */
    public static String formatTime(long milliseconds) {
        return formatTimeSeconds((int) (Math.max(milliseconds, 0) / 1000));
    }

    /**
     * Seconds as mm:ss, e.g. 65 gives 01:05.
     */
    public static String formatTimeSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives 01:02:05.
     */
    public static String changeTimeForm(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
