package de.elmenex.messeapp.core.daylist;

import io.a.c.g;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats a Date with the given pattern. SimpleDateFormat is not thread-safe, so a mapper must not
 * be used from several threads at once.
 */
final class DateFormatMapper implements g {
    private final SimpleDateFormat format;

    private DateFormatMapper(SimpleDateFormat format)
    {
        this.format = format;
    }

    public static g create(SimpleDateFormat format)
    {
        return new DateFormatMapper(format);
    }

    @Override
    public Object a(Object original)
    {
        return format.format((Date)original);
    }
}
