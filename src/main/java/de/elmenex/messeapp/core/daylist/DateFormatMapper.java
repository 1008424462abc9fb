/*
 * Turns each Date passed through an RxJava map step into text using the SimpleDateFormat given to
 * create; withDates uses it to turn dates into day ids.
 */
package de.elmenex.messeapp.core.daylist;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DateFormatMapper implements Function {
    private final SimpleDateFormat format;

    private DateFormatMapper(SimpleDateFormat format)
    {
        this.format = format;
    }

    public static Function create(SimpleDateFormat format)
    {
        return new DateFormatMapper(format);
    }

    @Override
    public Object apply(Object original)
    {
        return format.format((Date)original);
    }
}
