package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;

/**
 * Hands out the user content realm in which the detail blocks run their write transactions
 * (favourite, notes, calendar and contact links live in the entity refs there): the one the
 * activity in front holds open.
 */
final class TaskScheduler {

    private TaskScheduler() {
    }

    static Realm getRealmInstance() {
        return AppContext.getInstance().getCurrentActivity().getSecondaryRealm();
    }
}
