package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

/**
 * One shared stateless instance; accepts only categories of type MATCH, and a non-Category item
 * throws ClassCastException.
 */
final class MatchFilter
implements io.a.c.i
{
    private static final MatchFilter INSTANCE = new MatchFilter();

    private MatchFilter()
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
        return ((Category)item).getCategoryType() == CategoryType.MATCH;
    }
}
