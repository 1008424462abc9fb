/*
 * Stateless shared RxJava mapping function that casts each item to Category and replaces it with
 * the result of MatchCommunicator.mapCategory. A non-Category item throws ClassCastException.
 */
package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.realm.category.Category;

final class ResultMapper
implements io.reactivex.functions.Function
{
    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper()
    {
    }

    public static io.reactivex.functions.Function getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object apply(Object item)
        throws Exception
    {
        return MatchCommunicator.mapCategory((Category)item);
    }
}
