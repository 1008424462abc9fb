/*
 * Formats each Date it receives into a String with the SimpleDateFormat given to create.
 * EventListBuilder.withDates maps its days through it before storing them as DAYS filters.
 */
package de.elmenex.messeapp.core.eventlist;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DateFormatFunction implements io.reactivex.functions.Function {

    private final SimpleDateFormat format;

    private DateFormatFunction(SimpleDateFormat format) {
        this.format = format;
    }

    public static io.reactivex.functions.Function create(SimpleDateFormat format) {
        return new DateFormatFunction(format);
    }

    @Override
    public Object apply(Object element) {
        return format.format((Date) element);
    }
}
