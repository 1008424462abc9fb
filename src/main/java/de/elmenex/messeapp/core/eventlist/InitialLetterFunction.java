/*
 * Maps a Group to the first character of its name in upper case, e.g. "messe" to "M";
 * EventListPresenter.getCounter passes it to the pager. charAt(0) throws on an empty name.
 */
package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.realm.event.Group;

final class InitialLetterFunction implements io.reactivex.functions.Function {

    private static final InitialLetterFunction INSTANCE = new InitialLetterFunction();

    private InitialLetterFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return String.valueOf(((Group) value).getName().charAt(0)).toUpperCase();
    }
}
