/*
 * Realm transaction that replaces a company's stored categories with the given enum set, encoded
 * into its flags value. The repository runs it inside an already open transaction or wraps it with
 * executeTransaction.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.ContentType;
import io.realm.Realm;

import java.util.EnumSet;

final class CategorySetter implements Realm.Transaction {

    private final Company person;
    private final EnumSet<ContentType> categories;

    private CategorySetter(final Company person, final EnumSet<ContentType> categories) {
        this.person = person;
        this.categories = categories;
    }

    public static Realm.Transaction create(final Company person, final EnumSet<ContentType> categories) {
        return new CategorySetter(person, categories);
    }

    @Override
    public void execute(Realm realm) {
        // The whole flags value is overwritten, so callers pass the complete set and not just an
        // addition.
        person.setFlags(ContentType.toFlags(categories));
    }
}
