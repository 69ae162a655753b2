/*
 * Formats a message time relative to now in the China locale.
 */
package com.aldador.golf.easemob.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year, else with the year. */
    public static String getTimestampString(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        // Yesterday is checked before the year, so a date of 31 December seen on 1 January shows
        // as yesterday, not with the year.
        if (day.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            pattern = "昨天 HH:mm";
        } else if (day.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            pattern = "yyyy年M月d日 HH:mm";
        } else if (day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            pattern = "M月d日 HH:mm";
        }
        // A new formatter each call; SimpleDateFormat instances are not thread-safe to share.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
