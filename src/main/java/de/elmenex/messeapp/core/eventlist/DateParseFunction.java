/*
 * Parses a day string with AppUtils.getDateFormat into a ParsedDate. It is the first step of
 * EventListPresenter.getDays, ahead of ValidDatePredicate and ParsedDateValueFunction. It holds no
 * state, so one shared instance serves every call.
 */
package de.elmenex.messeapp.core.eventlist;

import android.util.Log;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ParsedDate;

import java.text.ParseException;

final class DateParseFunction implements io.reactivex.functions.Function {

    private static final DateParseFunction INSTANCE = new DateParseFunction();

    private DateParseFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) throws Exception {
        final String dateString = (String) element;
        ParsedDate result;
        try {
            result = ParsedDate.of(AppUtils.getDateFormat().parse(dateString));
        } catch (ParseException e) {
            Log.e(EventListPresenter.TAG, "invalid date '" + dateString + "'. ignoring...");
            result = ParsedDate.empty();
        }
        return result;
    }
}
