/*
 * Stateless transaction body that forwards to FlexNaviItemBindingRepository.deleteInvalidItems.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;

final class DaoDeleteInvalidItemsCallback implements Realm.Transaction {

    /**
     * With no fields to vary, one shared instance serves every caller of getInstance.
     */
    private static final DaoDeleteInvalidItemsCallback INSTANCE = new DaoDeleteInvalidItemsCallback();

    private DaoDeleteInvalidItemsCallback() {
    }

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        FlexNaviItemBindingRepository.deleteInvalidItems(realm);
    }
}
