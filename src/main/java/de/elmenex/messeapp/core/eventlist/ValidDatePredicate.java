/*
 * Keeps only ParsedDates that hold a value, dropping the empty ones DateParseFunction returns for
 * strings it could not parse.
 */
package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.tools.ParsedDate;

final class ValidDatePredicate implements io.reactivex.functions.Predicate {

    private static final ValidDatePredicate INSTANCE = new ValidDatePredicate();

    private ValidDatePredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return ((ParsedDate) value).isPresent();
    }
}
