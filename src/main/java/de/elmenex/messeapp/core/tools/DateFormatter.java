package de.elmenex.messeapp.core.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the lists and detail pages: texts in the device locale and day arithmetic in the
 * device time zone.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * The day as in the day lists, e.g. "Monday, 05. Mar 2018"; multiline puts the day name on a
     * line of its own. A null date gives "".
     */
    public static String formatDate(Date date, boolean multiline) {
        return de.elmenex.module.android.util.DateFormatter.formatDate(date, multiline);
    }

    /**
     * The day on one line, used as section key of chronological lists.
     */
    public static String formatDate(Date date) {
        return formatDate(date, false);
    }

    /**
     * Hours and minutes, e.g. "09:30"; a null time gives "".
     */
    public static String formatTime(Date time) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
    }

    /**
     * Date and time in the given styles, separated by a blank; a part whose style is NONE (or
     * null) is left out. A null date gives "".
     */
    public static String formatDateTime(Date date, DateStyle dateStyle, DateStyle timeStyle) {
        if (date == null) {
            return "";
        }
        boolean withDate = dateStyle != null && dateStyle != DateStyle.NONE;
        boolean withTime = timeStyle != null && timeStyle != DateStyle.NONE;
        DateFormat format;
        if (withDate && withTime) {
            format = DateFormat.getDateTimeInstance(dateStyle.getStyle(), timeStyle.getStyle(), Locale.getDefault());
        } else if (withDate) {
            format = DateFormat.getDateInstance(dateStyle.getStyle(), Locale.getDefault());
        } else if (withTime) {
            format = DateFormat.getTimeInstance(timeStyle.getStyle(), Locale.getDefault());
        } else {
            return "";
        }
        return format.format(date);
    }

    /**
     * Midnight at the start of the date's day.
     */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The last millisecond of the date's day.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDay(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * The date moved by the given minutes (negative: earlier).
     */
    public static Date addMinutes(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * The day (at midnight) plus the hours and minutes of time; null if either is null.
     */
    public static Date combineDateTime(Date day, Date time) {
        if (day == null || time == null) {
            return null;
        }
        Calendar timeOfDay = Calendar.getInstance();
        timeOfDay.setTime(time);
        return atMinutes(day, timeOfDay.get(Calendar.HOUR_OF_DAY) * 60 + timeOfDay.get(Calendar.MINUTE));
    }

    /**
     * The day's midnight plus the given minutes, e.g. 540 for 9:00; null for a null day.
     */
    public static Date atMinutes(Date day, int minutes) {
        if (day == null) {
            return null;
        }
        return addMinutes(startOfDay(day), minutes);
    }
}
