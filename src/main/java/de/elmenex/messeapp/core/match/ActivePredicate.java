package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.realm.category.Category;

/**
 * Stateless, so one shared instance serves all callers; an item that is not a Category throws
 * ClassCastException.
 */
final class ActivePredicate
implements io.a.c.i
{
    private static final ActivePredicate INSTANCE = new ActivePredicate();

    private ActivePredicate()
    {
    }

    public static io.a.c.i getInstance()
    {
        return INSTANCE;
    }

    @Override
    public boolean a(Object item)
        throws Exception
    {
        return ConfigSource.isActive((Category)item);
    }
}
