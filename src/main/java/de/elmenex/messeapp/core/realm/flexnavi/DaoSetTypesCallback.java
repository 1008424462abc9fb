/*
 * Transaction body that passes one FlexNaviItemBinding and a set of types to
 * FlexNaviItemBindingRepository.storeTypes with the transaction's Realm.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;

import java.util.EnumSet;

final class DaoSetTypesCallback implements Realm.Transaction {

    private final FlexNaviItemBinding binding;
    /**
     * Held by reference, so changes made to the set before execute runs are what gets stored.
     */
    private final EnumSet types;

    private DaoSetTypesCallback(FlexNaviItemBinding binding, EnumSet types) {
        this.binding = binding;
        this.types = types;
    }

    public static Realm.Transaction create(FlexNaviItemBinding binding, EnumSet types) {
        return new DaoSetTypesCallback(binding, types);
    }

    @Override
    public void execute(Realm realm) {
        FlexNaviItemBindingRepository.storeTypes(binding, types, realm);
    }
}
