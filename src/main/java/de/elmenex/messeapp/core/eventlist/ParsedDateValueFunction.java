/*
 * Unwraps a ParsedDate into its value. In getDays it runs after ValidDatePredicate, so only
 * present values reach it.
 */
package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.tools.ParsedDate;

final class ParsedDateValueFunction implements io.reactivex.functions.Function {

    private static final ParsedDateValueFunction INSTANCE = new ParsedDateValueFunction();

    private ParsedDateValueFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) {
        return ((ParsedDate) element).get();
    }
}
