package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the message list stores and shows them. */
public final class DateFormatter {
    private static final String DAY = "yyyy-MM-dd";

    private DateFormatter() {
    }

    public static Date now() {
        return new Date();
    }

    /** The day of a date, as yyyy-MM-dd. */
    public static String format(Date date) {
        return new SimpleDateFormat(DAY, Locale.getDefault()).format(date);
    }

    /** Whether a day written by format is today. */
    public static boolean isToday(String day) {
        return format(now()).equals(day);
    }

    /** A message time in seconds: the time of day for today, else the date. */
    public static String formatMessageTime(long seconds) {
        Date date = new Date(seconds * 1000);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        String pattern;
        if (isToday(format(date))) {
            pattern = "HH:mm";
        } else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = DAY;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
