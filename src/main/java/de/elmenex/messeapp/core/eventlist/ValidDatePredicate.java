package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.tools.ParsedDate;

/**
 * Keeps only values that parsed, dropping those DateParseFunction turned into empty.
 */
final class ValidDatePredicate implements io.a.c.i {

    private static final ValidDatePredicate INSTANCE = new ValidDatePredicate();

    private ValidDatePredicate() {
    }

    public static io.a.c.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object value) {
        return ((ParsedDate) value).isPresent();
    }
}
