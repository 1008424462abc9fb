/*
 * Stateless shared RxJava predicate that accepts a category only when its type is
 * CategoryType.MATCH. LookupFunction passes it to findCategory. Items must be Category instances,
 * or the cast throws.
 */
package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

final class MatchFilter
implements io.reactivex.functions.Predicate
{
    private static final MatchFilter INSTANCE = new MatchFilter();

    private MatchFilter()
    {
    }

    public static io.reactivex.functions.Predicate getInstance()
    {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item)
        throws Exception
    {
        return ((Category)item).getCategoryType() == CategoryType.MATCH;
    }
}
