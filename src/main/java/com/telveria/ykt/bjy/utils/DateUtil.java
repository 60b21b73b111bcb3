/*
 * Static helpers that convert between date strings, epoch milliseconds and display text, and that
 * compare date strings with the current time. Parse failures become sentinel results instead of
 * exceptions: 0 from parseToMillis, null from parseDate, an empty string from reformatDate, and
 * false from the isNow* checks. The isNow* checks and offsetFromServerMillis read the calibrated
 * server clock from ServerTime. isToday and isYesterday use the device clock through
 * Calendar.getInstance.
 */
package com.telveria.ykt.bjy.utils;

import com.telveria.ykt.base.utils.time.ServerTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Builds a new SimpleDateFormat on every call, so callers share no formatter state. Any
     * exception, including a parse failure or null input, is printed and returns 0, which callers
     * cannot tell apart from the epoch itself.
     */
    public static long parseToMillis(String sourceDate, String fromFormat) {
        long result = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fromFormat);
            result = sdf.parse(sourceDate).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatMillis(long timeInMillis, String toFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(toFormat);
        return sdf.format(timeInMillis);
    }

    /**
     * Returns an empty string for 0, which is also what parseToMillis gives on failure, so an
     * unparsed time shows as blank. Otherwise it picks one of three patterns, depending on whether
     * the time falls today, yesterday or on any other day.
     */
    public static String formatFriendly(long timeMillis) {
        if (0 == timeMillis) {
            return "";
        }
        if (isToday(timeMillis)) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeMillis);
            return new SimpleDateFormat("", Locale.getDefault()).format(cal.getTime());
        } else if (isYesterday(timeMillis)) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeMillis);
            return "" + new SimpleDateFormat("", Locale.getDefault()).format(cal.getTime());
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeMillis);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(cal.getTime());
        }
    }

    public static boolean isToday(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        return isSameDay(cal, today);
    }

    public static boolean isYesterday(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);

        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on the first of a month this
        // compares against the last day of the previous month.
        yesterday.add(Calendar.DATE, -1);
        return isSameDay(cal, yesterday);
    }

    /**
     * Compares calendar fields instead of millisecond values, so any two instants on the same day
     * match whatever their time of day; each field is read in its own Calendar's time zone.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return (cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE)) &&
               (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) &&
               (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    public static String formatTimeOfDay(long timeMillis) {
        if (0 == timeMillis) {
            return "";
        }
        if (isToday(timeMillis)) {
            return "";
        } else if (isYesterday(timeMillis)) {
            return "";
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeMillis);
            return new SimpleDateFormat("", Locale.getDefault()).format(cal.getTime());
        }
    }

    /**
     * Treats duration as seconds: 3725 gives 1 hour (3725 / 3600) and 2 minutes (125 / 60), and
     * the leftover seconds are dropped.
     */
    public static String formatHoursMinutes(int duration) {
        StringBuffer sb = new StringBuffer();

        int hours = duration / 3600;
        int minutes = (duration % 3600) / 60;

        sb.append(hours).append("").append(minutes).append("");

        return sb.toString();
    }

    public static String formatMinutes(int duration) {
        StringBuffer sb = new StringBuffer();

        // Integer division drops leftover seconds, so 150 seconds gives 2 minutes.
        int minutes = (duration / 60);

        sb.append("(").append(minutes).append("").toString();

        return sb.toString();
    }

    public static String reformatDate(String dateDD_MM_yyyy, String format) {
        try {
            long millis = new SimpleDateFormat(format).parse(dateDD_MM_yyyy).getTime();
            String dateMM_DD_yyyy = formatMillis(millis, "");
            return dateMM_DD_yyyy;
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * A positive result means the parsed time is still ahead of the server clock. Because
     * parseToMillis returns 0 on failure, an unparseable date yields the negated current server
     * time.
     */
    public static long offsetFromServerMillis(String someDate, String format) {
        long localSomeTime = DateUtil.parseToMillis(someDate, format);
        long curServerTime = ServerTime.getCalibratedDate().getTime();
        long someTimeOffsetMillis = localSomeTime - curServerTime;

        return someTimeOffsetMillis;
    }

    public static int secondsBetween(String from, String to) {
        long fromMillis = parseToMillis(from, "");
        long toMillis = parseToMillis(to, "");
        // The millisecond difference is truncated toward zero before the int cast, so 90500 ms
        // gives 90 and -90500 ms gives -90.
        int seconds = (int) ((toMillis - fromMillis) / 1000);
        return seconds;
    }

    public static boolean isNowBetween(String beginTime, String endTime) {
        String datestr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowTime, beginDate, endDate;
        try {
            // Formatting and then re-parsing the server time drops its milliseconds, so the
            // comparison runs at whole-second precision, like the input strings.
            datestr = sdf.format(ServerTime.getCalibratedDate());
            nowTime = sdf.parse(datestr);
            beginDate = sdf.parse(beginTime);
            endDate = sdf.parse(endTime);
        } catch (ParseException e) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginDate);

        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        // Both bounds are exclusive, so a current time equal to beginTime or endTime returns
        // false, as does any parse failure above.
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNowBefore(String someDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowTime, beginDate;
        try {
            // Uses the same second-precision truncation as isNowBetween. An equal time and an
            // unparseable someDate both return false, so false does not mean the time has passed.
            nowTime = sdf.parse(sdf.format(ServerTime.getCalibratedDate()));
            beginDate = sdf.parse(someDate);
        } catch (ParseException e) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar date2 = Calendar.getInstance();
        date2.setTime(beginDate);

        if (date.before(date2)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNowAfter(String someDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowTime, beginDate;
        try {
            // Strictly after, so equal times and parse failures both return false; isNowBefore and
            // isNowAfter can therefore both be false for the same input.
            nowTime = sdf.parse(sdf.format(ServerTime.getCalibratedDate()));
            beginDate = sdf.parse(someDate);
        } catch (ParseException e) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar date2 = Calendar.getInstance();
        date2.setTime(beginDate);

        if (date.after(date2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when parsing fails, so callers must check the result before use.
     */
    public static Date parseDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
