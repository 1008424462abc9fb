package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;

/**
 * Hands out the user content realm in which the detail blocks run their write transactions
 * (favourite, notes, calendar and contact links live in the entity refs there). One instance per
 * thread is opened on first use and kept open, so repeated transactions do not each open a new
 * instance that nobody closes.
 */
final class TaskScheduler {

    private static final ThreadLocal<Realm> REALM = new ThreadLocal<>();

    private TaskScheduler() {
    }

    static Realm getRealmInstance() {
        Realm realm = REALM.get();
        if (realm == null) {
            realm = AppContext.getInstance().getUserRealm();
            REALM.set(realm);
        }
        return realm;
    }
}
