/*
 * Realm transaction that adds one category to the match categories of the given profile's person.
 * MatchCategoryListAdapter runs it through executeTransaction when a checkbox becomes checked.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.updates.UserProfile;

import io.realm.Realm;

final class AddMatchCategoryTransaction implements Realm.Transaction {

    private final UserProfile user;
    private final Category category;

    private AddMatchCategoryTransaction(UserProfile user, Category category) {
        this.user = user;
        this.category = category;
    }

    public static Realm.Transaction create(UserProfile user, Category category) {
        return new AddMatchCategoryTransaction(user, category);
    }

    @Override
    public void execute(Realm realm) {
        // Runs inside the transaction, which Realm requires for writes to a managed list.
        user.getPerson().getMatchCategories().add(category);
    }
}
