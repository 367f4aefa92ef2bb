/*
 * Formats the current time as text, using either the fixed pattern in defaultPattern or a pattern
 * the caller passes.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String defaultPattern = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        Date date = new Date();
        // A new formatter is made on each call in the default locale and time zone, so no
        // formatter instance is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(defaultPattern);
        return dateFormat.format(date);
    }

    public static String formatCurrentTime(String pattern) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

}
