/*
 * RxJava mapping step that turns a category id string into the manager's findCategory result,
 * filtered by MatchFilter. PersonMatcher.addTags finishes the whole stream before it closes that
 * manager.
 */
package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.realm.category.CategoryManager;

final class LookupFunction
implements io.reactivex.functions.Function
{
    private final CategoryManager manager;

    private LookupFunction(CategoryManager manager)
    {
        this.manager = manager;
    }

    public static io.reactivex.functions.Function create(CategoryManager manager)
    {
        return new LookupFunction(manager);
    }

    @Override
    public Object apply(Object id)
        throws Exception
    {
        return manager.findCategory((String)id, MatchFilter.getInstance());
    }
}
