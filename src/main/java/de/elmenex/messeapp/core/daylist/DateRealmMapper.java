package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.realm.event.Item;

import io.a.c.g;

/**
 * Stateless, so one shared instance serves every query. Elements that are not Items throw
 * ClassCastException.
 */
final class DateRealmMapper implements g
{
    private static final DateRealmMapper INSTANCE = new DateRealmMapper();

    private DateRealmMapper() {}

    public static g getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object element) throws Exception
    {
        return ((Item)element).getDate();
    }
}
