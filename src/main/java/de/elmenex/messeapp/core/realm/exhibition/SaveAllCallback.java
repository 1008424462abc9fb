package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;

import java.util.Collection;

final class SaveAllCallback implements Realm.Transaction {

    private final HallManager manager;
    private final Collection halls;

    private SaveAllCallback(HallManager manager, Collection halls) {
        this.manager = manager;
        this.halls = halls;
    }

    public static Realm.Transaction create(HallManager manager, Collection halls) {
        return new SaveAllCallback(manager, halls);
    }

    @Override
    public void execute(Realm realm) {
        // validate runs before realm.copyToRealmOrUpdate(halls). A DataException for any hall stops the batch there,
        // and earlier halls may already have their source added.
        manager.validate(halls);
        realm.copyToRealmOrUpdate(halls);
    }
}
