package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;

import java.util.Collection;

final class SaveAllStandsCallback implements Realm.Transaction {

    private final StandManager manager;
    private final Collection stands;

    private SaveAllStandsCallback(StandManager manager, Collection stands) {
        this.manager = manager;
        this.stands = stands;
    }

    public static Realm.Transaction create(StandManager manager, Collection stands) {
        return new SaveAllStandsCallback(manager, stands);
    }

    @Override
    public void execute(Realm realm) {
        // validateStands generates ids and adds sources first. A DataException for any binding
        // stops the batch before realm.copyToRealmOrUpdate(stands) is reached.
        manager.validateStands(stands);
        realm.copyToRealmOrUpdate(stands);
    }
}
