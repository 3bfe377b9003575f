/*
 * Day-based date helpers in the device's default time zone: a label for a timestamp relative to
 * today, tests for today and same day, and today's first and last instants.
 */
package com.dorvaza.cyqz.common;

import android.content.Context;

import com.dorvaza.cyqz.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Returns the today string, the yesterday string, "MM/dd" within the current year, or "yyyy
     * MM/dd" otherwise. For example, March 5 of this year gives "03/05", and of an earlier year Y
     * gives "Y 03/05".
     */
    public static String formatRelativeDate(Context context, long timeMills) {
        long nowTime = System.currentTimeMillis();
        Calendar targetDateCal = Calendar.getInstance();
        targetDateCal.setTimeInMillis(timeMills);
        Calendar nowDateCal = Calendar.getInstance();
        nowDateCal.setTimeInMillis(nowTime);
        int targetYear = targetDateCal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get 1 to 12.
        int targetMonth = targetDateCal.get(Calendar.MONTH) + 1;
        int targetDay = targetDateCal.get(Calendar.DAY_OF_MONTH);

        int nowYear = nowDateCal.get(Calendar.YEAR);
        int nowMonth = nowDateCal.get(Calendar.MONTH) + 1;
        int nowDay = nowDateCal.get(Calendar.DAY_OF_MONTH);
        // Yesterday is found by subtracting one calendar day, so Calendar handles month and year
        // boundaries. On the 1st of a month, it compares against the last day of the previous
        // month.
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.setTimeInMillis(nowTime);
        yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);

        if ((targetYear == nowYear) && (targetMonth == nowMonth) && (targetDay == nowDay)) {
            return context.getResources().getString(R.string.time_today);
        } else if ((targetYear == yesterdayCal.get(Calendar.YEAR)) && (targetMonth == yesterdayCal.get(Calendar.MONTH) + 1)
                && (targetDay == yesterdayCal.get(Calendar.DAY_OF_MONTH))) {
            return context.getResources().getString(R.string.time_yesterday);
        } else if ((targetYear == nowYear)) {
            // Months and days below 10 are zero-padded to two digits.
            return (targetMonth > 9 ? targetMonth : "0" + targetMonth)
                    + "/" + (targetDay > 9 ? targetDay : "0" + targetDay);

        } else {
            return targetYear
                    + " "
                    + (targetMonth > 9 ? targetMonth : "0" + targetMonth)
                    + "/"
                    + (targetDay > 9 ? targetDay : "0" + targetDay);
        }
    }


    /**
     * Inclusive range check from today's local midnight to 23:59:59.999.
     */
    public static boolean isToday(long time) {
        long todayStart = getTodayStartMillis();
        long todayEnd = getTodayEndMillis();
        return (todayStart <= time) && (time <= todayEnd);
    }

    /**
     * True only when both timestamps have the same local day start and are under 86,400,000 ms (24
     * hours) apart.
     */
    public static boolean isSameDay(long time1InMillis, long time2InMillis) {
        long dayStartSeconds1 = getDayStartSeconds(time1InMillis / 1000);
        long dayStartSeconds2 = getDayStartSeconds(time2InMillis / 1000);
        long timeDelta = Math.abs(time1InMillis - time2InMillis);
        return (timeDelta < 86400000L) && (dayStartSeconds1 == dayStartSeconds2);
    }


    /**
     * Rounds a seconds timestamp down to local midnight. It adds the zone offset at that instant,
     * takes the remainder mod 86400, and subtracts it. At UTC+8 with t=3600: offset 28800,
     * (28800+3600)%86400=32400, result 3600-32400=-28800, which is local midnight.
     */
    public static long getDayStartSeconds(long timeInSeconds) {
        TimeZone tz = TimeZone.getDefault();
        return timeInSeconds - (tz.getOffset(timeInSeconds * 1000L) / 1000 + timeInSeconds) % 86400L;
    }


    /**
     * Clears the time fields of the current local date.
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * Sets the current local date to 23:59:59.999.
     */
    public static long getTodayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }
}
