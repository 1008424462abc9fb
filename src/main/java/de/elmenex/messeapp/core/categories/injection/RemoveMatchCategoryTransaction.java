/*
 * Realm transaction that removes one category from the match categories of the given profile's
 * person. MatchCategoryListAdapter runs it when a checkbox is cleared.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.updates.UserProfile;

import io.realm.Realm;

final class RemoveMatchCategoryTransaction implements Realm.Transaction {

    private final UserProfile user;
    private final Category category;

    private RemoveMatchCategoryTransaction(UserProfile user, Category category) {
        this.user = user;
        this.category = category;
    }

    public static Realm.Transaction create(UserProfile user, Category category) {
        return new RemoveMatchCategoryTransaction(user, category);
    }

    @Override
    public void execute(Realm realm) {
        // Following the List contract, removing a category that is not present leaves the list
        // unchanged.
        user.getPerson().getMatchCategories().remove(category);
    }
}
