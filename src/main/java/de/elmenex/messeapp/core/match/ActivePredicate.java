/*
 * Stateless shared RxJava predicate that keeps the items ConfigSource.isActive accepts. Each item
 * is cast to Category, so any other type throws ClassCastException.
 */
package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.realm.category.Category;

final class ActivePredicate
implements io.reactivex.functions.Predicate
{
    private static final ActivePredicate INSTANCE = new ActivePredicate();

    private ActivePredicate()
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
        return ConfigSource.isActive((Category)item);
    }
}
