/*
 * A singleton predicate passed to category lookups so that only categories of type TRADEMARK
 * match.
 */
package de.elmenex.messeapp.core.update.parser.trademark;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.reactivex.functions.Predicate;

final class TrademarkTypeFilter implements Predicate {

    private final static TrademarkTypeFilter INSTANCE = new TrademarkTypeFilter();

    private TrademarkTypeFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // The cast throws ClassCastException for any object that is not a Category.
        Category cat = (Category) o;
        return cat.getCategoryType() == CategoryType.TRADEMARK;
    }
}
