/*
 * Formats dates for display and lists the calendar days that lie strictly between two dates, using
 * the default locale and time zone.
 */
package de.elmenex.module.android.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public final class DateFormatter {

    public static String formatDate(Date date, boolean multiline) {
        if (null == date) return "";

        final String iso = new SimpleDateFormat("EEEE, dd. MMM yyyy", Locale.getDefault()).format(date);
        if (!multiline) return iso;
        // Splits after the first comma, so the weekday and its comma go on one line and the rest
        // on the next.
        final int comma = iso.indexOf(",");
        return String.format("%s\n%s", iso.substring(0, comma + 1), iso.substring(comma + 1).trim());
    }

    public static List<Date> listDaysBetween(Date date1, Date date2) {
        List<Date> datesBetweenList = new ArrayList<>();

        // force both date inputs to midnight, to avoid measuring differences according to the current clock time
        final Calendar cal = new GregorianCalendar();
        cal.setTime(date2);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        final Date highBound = cal.getTime();

        cal.setTime(date1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        for (; cal.getTime().before(highBound); cal.add(Calendar.DAY_OF_MONTH, 1)) {
            datesBetweenList.add(cal.getTime());
        }
        // Drops the first entry, which is date1's own day. For example, date1 on day D at 15:00
        // and date2 on D+3 at 08:00 collect D, D+1 and D+2, and the method returns D+1 and D+2.
        // Input on the same day, or reversed, gives an empty list.
        return datesBetweenList.size() == 0 ? Collections.<Date>emptyList() : datesBetweenList.subList(1, datesBetweenList.size());
    }

}
