/*
 * Converts between formatted date strings and millisecond timestamps, and builds display labels.
 * formatTime and formatHeaderDate choose a label by testing isToday and then isYesterday, which
 * compare day, month and year through isSameDay in the default time zone. The range and
 * before/after checks parse "yyyy-MM-dd HH:mm:ss" strings and compare them with the current time
 * cut to whole seconds. Failures do not throw to the caller; they give 0, "", false or null,
 * depending on the method.
 */
package com.baijiahulian.live.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 处理日间格式转换
 */
public class DateFormatUtils {
    /**
     * 将时间字符串转换为时间戳
     *
     * @param date   时间字符串
     * @param format 格式
     * @return 13位时间戳
     */
    public static long date2TimeStamp(String date, String format) {
        // Any exception, whether from an invalid pattern or an unparseable date, leads to a return
        // of 0, and callers such as getLeftTime then compute with that 0.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将时间戳转换为时间字符串
     *
     * @param timestamp 13位时间戳
     * @param format    格式
     * @return 时间字符串
     */
    public static String timestamp2Date(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // DateFormat.format(Object) accepts the boxed long as a Number of milliseconds.
        return sdf.format(timestamp);
    }

    /**
     * 格式化时间，根据date转换为 HH:mm, 昨天 HH:mm, yyyy-MM-dd HH:mm
     *
     * @param timestamp 13位时间戳
     * @return "HH:mm", "昨天 HH:mm", "yyyy-MM-dd HH:mm"格式的字符串
     */
    public static String formatTime(long timestamp) {
        // A value of 0 is treated as no time and gives an empty string instead of an epoch label.
        if (0 == timestamp) {
            return "";
        }

        String result = "";
        // Today is checked before yesterday, and anything else, future times included, gets the
        // full date and time; for example, 09:05 today gives "09:05", and 21:30 yesterday gives
        // "昨天 21:30".
        if (isToday(timestamp)) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            result = dateFormat.format(cal.getTime());
        } else if (isYesterday(timestamp)) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            result = "昨天 " + dateFormat.format(cal.getTime());
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            result = dateFormat.format(cal.getTime());
        }

        return result;
    }

    /**
     * 判断timestamp是否在今天
     *
     * @param timestamp 13位时间戳
     */
    public static boolean isToday(long timestamp) {
        Calendar dateToProcess = Calendar.getInstance();
        dateToProcess.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();

        return isSameDay(dateToProcess, today);
    }

    /**
     * 判断timestamp是否在昨天
     *
     * @param timestamp 13位时间戳
     */
    public static boolean isYesterday(long timestamp) {
        Calendar dateToProcess = Calendar.getInstance();
        dateToProcess.setTimeInMillis(timestamp);
        Calendar yesterdayCal = Calendar.getInstance();
        // Subtracting one calendar day from now also crosses month and year boundaries, so on the
        // first of a month it gives the previous month's last day.
        yesterdayCal.add(Calendar.DATE, -1);

        return isSameDay(dateToProcess, yesterdayCal);
    }

    /**
     * 判断两个Calendar是否是同一天
     *
     * @param cal1
     * @param cal2
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Only day, month and year are compared, and each calendar's own time zone decides which
        // day a moment falls on.
        return cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * 将时间戳转化为日期字符串，当天显示 今天，当天之前的显示 昨天，之前的显示 03/15
     *
     * @param date 13位时间戳
     */
    public static String formatHeaderDate(long date) {
        if (0 == date) {
            return "";
        }

        String result = "";
        // The tests run in the same order as in formatTime; only dates older than yesterday, or
        // future ones, reach the month/day pattern.
        if (isToday(date)) {
            result = "今天";
        } else if (isYesterday(date)) {
            result = "昨天";
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            result = dateFormat.format(cal.getTime());
        }

        return result;
    }

    /**
     * 将时间换算成几小时,几分钟
     *
     * @param second 秒
     */
    public static String formatHourMinute(int second) {
        int h = 0;
        int m = 0;

        // For example, 3725 seconds gives h = 1 and m = (3725 % 3600) / 60 = 125 / 60 = 2, so
        // "1小时2分钟"; leftover seconds are dropped.
        h = second / 3600;
        m = second % 3600 / 60;

        StringBuffer sb = new StringBuffer();
        sb.append(h);
        sb.append("小时");
        sb.append(m);
        sb.append("分钟");

        return sb.toString();
    }

    /**
     * 将秒转换成分钟
     *
     * @param second 秒
     */
    public static String formatMinute(int second) {
        int m = 0;

        // Integer division truncates, so 59 seconds gives "(0分钟)" and 125 seconds gives "(2分钟)".
        m = second / 60;

        StringBuffer sb = new StringBuffer();
        sb.append("(");
        sb.append(m);
        sb.append("分钟");
        sb.append(")");

        return sb.toString();
    }

    public static String formatYearMonthDay(String date, String formatType) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatType);
            Date date1 = sdf.parse(date);
            // Reformats the parsed input into the fixed pattern with 年, 月 and 日 between the year,
            // month and day.
            return timestamp2Date(date1.getTime(), "yyyy年MM月dd日");
        } catch (ParseException e) {
            return "";
        }

    }


    public static long getLeftTime(String date, String formatType) {

        // A positive result means the date is still ahead; if parsing fails, time1 is 0 and the
        // result is minus the current time.
        long time1 = date2TimeStamp(date, formatType);
        long time2 = new Date().getTime();

        return time1 - time2;

    }

    public static int getDistanceTime(String time1, String time2) {
        // Both strings hold only a time of day, so they are parsed onto the same base day. The
        // result is in seconds and is positive when time2 is later; for example, "08:00:00" to
        // "09:30:00" gives 5400.
        long one = date2TimeStamp(time1, "HH:mm:ss");
        long two = date2TimeStamp(time2, "HH:mm:ss");
        return (int) ((two - one) / 1000);
    }

    public static boolean isDateInRange(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now;
        Date start;
        Date end;

        try {
            // Formatting and then reparsing now drops the milliseconds, so the comparison works at
            // second precision.
            now = format.parse(format.format(new Date()));
            start = format.parse(startDate);
            end = format.parse(endDate);
        } catch (ParseException e) {
            return false;
        }

        Calendar nowC = Calendar.getInstance();
        nowC.setTime(now);

        Calendar startC = Calendar.getInstance();
        startC.setTime(start);

        Calendar endC = Calendar.getInstance();
        endC.setTime(end);

        // Both bounds are strict, so a now equal to start or end returns false.
        if (nowC.after(startC) && nowC.before(endC)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDateBefore(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now;
        Date specified;

        try {
            now = format.parse(format.format(new Date()));
            specified = format.parse(date);
        } catch (ParseException e) {
            return false;
        }

        Calendar nowC = Calendar.getInstance();
        nowC.setTime(now);

        Calendar specifiedC = Calendar.getInstance();
        specifiedC.setTime(specified);

        // True only while the given date is still ahead; an equal time returns false.
        if (nowC.before(specifiedC)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDateAfter(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now;
        Date specified;

        try {
            now = format.parse(format.format(new Date()));
            specified = format.parse(date);
        } catch (ParseException e) {
            return false;
        }

        Calendar nowC = Calendar.getInstance();
        nowC.setTime(now);

        Calendar specifiedC = Calendar.getInstance();
        specifiedC.setTime(specified);

        // True only once the given date has passed; an equal time returns false.
        if (nowC.after(specifiedC)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns null when parsing fails, so callers must check the result before using it.
     */
    public static Date getFormatDate(String date,String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date date1 = simpleDateFormat.parse(date);
            return date1;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }




}
