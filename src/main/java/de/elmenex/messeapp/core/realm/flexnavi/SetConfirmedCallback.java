/*
 * Transaction body that writes one confirmed value onto one FlexNaviItem;
 * FlexNaviItemRepository.setConfirmed runs it directly or through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;

final class SetConfirmedCallback implements Realm.Transaction {

    private final FlexNaviItem child;
    private final boolean confirmed;

    private SetConfirmedCallback(FlexNaviItem child, boolean confirmed) {
        this.child = child;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(FlexNaviItem item, boolean confirmed) {
        return new SetConfirmedCallback(item, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        child.setConfirmed(confirmed);
    }
}
