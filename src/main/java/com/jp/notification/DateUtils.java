/*
 * Local-time helpers built on the default Calendar: the current hour from 0 to 23, and the start
 * of today.
 */
package com.jp.notification;

import java.util.Calendar;

public class DateUtils {
    public static int getCurrentHour24() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Today's midnight in millis, local time.
     */
    public static long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // All four fields are reset; leaving MILLISECOND as it is would keep the current millis in
        // the result.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
