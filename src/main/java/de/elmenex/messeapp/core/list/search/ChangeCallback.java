/*
 * Carries one notifyChange request into a Realm write transaction and, when run, hands it back to
 * the owning list's dispatchChange.
 */
package de.elmenex.messeapp.core.list.search;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

final class ChangeCallback implements Realm.Transaction {
    private final int eventType;
    private final Collection ids;
    /**
     * Passed on as the negate flag of dispatchChange.
     */
    private final boolean ascending;
    private final List items;
    private final BaseRealmList owner;

    private ChangeCallback(BaseRealmList baseRealmList, int changeType, Collection ids, boolean ascending, List items) {
        owner = baseRealmList;
        eventType = changeType;
        this.ids = ids;
        this.ascending = ascending;
        this.items = items;
    }

    public static Realm.Transaction of(BaseRealmList baseRealmList, int changeType, Collection ids, boolean ascending, List items) {
        return new ChangeCallback(baseRealmList, changeType, ids, ascending, items);
    }

    @Override
    public void execute(Realm realm) {
        // Type 0 dispatches with updateTimestamp true and type 1 with false; any other value runs
        // an empty transaction.
        switch (eventType) {
            case 0:
                owner.dispatchChange(true, ids, ascending, items);
                break;
            case 1:
                owner.dispatchChange(false, ids, ascending, items);
                break;
        }
    }
}
