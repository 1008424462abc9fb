/*
 * Realm transaction that stores a ContentType set on one Person as the mask from
 * ContentType.toFlags. PersonRepository.setCategories runs it, so each added or removed source
 * rewrites the Person's whole dataSources value.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.ContentType;
import io.realm.Realm;

import java.util.EnumSet;

final class SetPersonFunctionsTransaction implements Realm.Transaction {

    private final Person person;
    private final EnumSet categories;

    private SetPersonFunctionsTransaction(Person person, EnumSet categories) {
        this.person = person;
        this.categories = categories;
    }

    public static Realm.Transaction create(Person person, EnumSet categories) {
        return new SetPersonFunctionsTransaction(person, categories);
    }

    @Override
    public void execute(Realm realm) {
        person.a(ContentType.toFlags(categories));
    }
}
