/*
 * A stateless singleton RxJava predicate that accepts a category exactly when
 * ExhibitorParser.isCurrentHall does, usable wherever a Predicate of Category is expected.
 */
package de.elmenex.messeapp.core.update.exhibitor;

import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Predicate;

final class CurrentHallFilter implements Predicate<Category> {

    private static final CurrentHallFilter INSTANCE = new CurrentHallFilter();

    private CurrentHallFilter() {
        // singleton
    }

    public static Predicate<Category> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Category category) throws Exception {
        return ExhibitorParser.isCurrentHall(category);
    }
}
