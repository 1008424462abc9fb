/*
 * Stateless shared RxJava mapping that takes a Realm Item result and yields its date;
 * DayListChangeListener uses it to turn query rows into Date values.
 */
package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.realm.event.Item;

import io.reactivex.functions.Function;

final class DateRealmMapper implements Function
{
    private static final DateRealmMapper INSTANCE = new DateRealmMapper();

    private DateRealmMapper() {}

    public static Function getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) throws Exception
    {
        return ((Item)element).getDate();
    }
}
