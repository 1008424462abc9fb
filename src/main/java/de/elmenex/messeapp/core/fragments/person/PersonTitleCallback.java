/*
 * Realm transaction that stores a logo hash on the presenter's Company;
 * PersonTitlePresenter.loadLogo runs it on the primary realm once it finds the stored hash
 * outdated.
 */
package de.elmenex.messeapp.core.fragments.person;

import io.realm.Realm;

final class PersonTitleCallback implements Realm.Transaction {
    private final PersonTitlePresenter presenter;
    private final int index;

    private PersonTitleCallback(PersonTitlePresenter presenter, int index){
        this.presenter = presenter;
        this.index = index;
    }

    public static Realm.Transaction create(PersonTitlePresenter presenter, int index) {
        return new PersonTitleCallback(presenter, index);
    }

    @Override
    public void execute(Realm realm) {
        this.presenter.personData.setLogoHash(this.index);
    }
}
