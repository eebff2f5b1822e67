package com.dalmenia.betdroid_lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Date arithmetic on dates stored as text. */
public class TimeHelper {

    /**
     * True when at least days whole days have passed since date, read with pattern (for example
     * "dd-MM-yyyy"); a date that does not parse gives false.
     */
    public static boolean isDifferenceInDays(String pattern, String date, int days) {
        try {
            Date then = new SimpleDateFormat(pattern).parse(date);
            // Whole days are truncated: 6 days 23 hours counts as 6, so days = 7 gives false. A
            // date in the future gives a negative count.
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - then.getTime()) >= days;
        } catch (ParseException e) {
            Logger.e(Logger.Type.Exception, "date " + date + " does not match " + pattern);
            return false;
        }
    }
}
