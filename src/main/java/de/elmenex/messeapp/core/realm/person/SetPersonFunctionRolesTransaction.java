/*
 * Realm transaction that stores a set of ContentType values on one PersonFunction as the int mask
 * from ContentType.toFlags. It carries out PersonFunctionRepository.setCategories, so adding or
 * removing one source rewrites the whole mask.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.ContentType;
import io.realm.Realm;

import java.util.EnumSet;

final class SetPersonFunctionRolesTransaction implements Realm.Transaction {

    private final PersonFunction personFunction;
    private final EnumSet categories;

    private SetPersonFunctionRolesTransaction(PersonFunction personFunction, EnumSet categories) {
        this.personFunction = personFunction;
        this.categories = categories;
    }

    public static Realm.Transaction create(PersonFunction personFunction, EnumSet categories) {
        return new SetPersonFunctionRolesTransaction(personFunction, categories);
    }

    @Override
    public void execute(Realm realm) {
        personFunction.a(ContentType.toFlags(categories));
    }
}
