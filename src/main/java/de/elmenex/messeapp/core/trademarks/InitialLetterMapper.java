/*
 * Stateless singleton function that maps a Trademark to the upper-cased first character of its
 * name; it is passed to the list adapter in TrademarkListPage.getCounter, and an empty name makes
 * charAt throw.
 */
package de.elmenex.messeapp.core.trademarks;

import de.elmenex.messeapp.core.realm.surveys.Trademark;

import io.reactivex.functions.Function;

final class InitialLetterMapper implements Function {

    private static final InitialLetterMapper INSTANCE = new InitialLetterMapper();

    private InitialLetterMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return String.valueOf(((Trademark) o).getName().charAt(0)).toUpperCase();
    }
}
