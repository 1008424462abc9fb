/*
 * Used by FlexNaviItemRepository.setTypes, and so by addType and removeType, which read the
 * current set, change it and pass the whole set here for encoding with ContentType.toFlags.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

/**
 * Writes the whole set as one stored value; getTypes reads it back through ContentType.fromFlags.
 */
final class SetTypesCallback implements Realm.Transaction {

    private final FlexNaviItem child;
    /**
     * Held by reference and encoded only when execute runs, so later changes to the set before
     * then are included.
     */
    private final EnumSet types;

    private SetTypesCallback(FlexNaviItem child, EnumSet types) {
        this.child = child;
        this.types = types;
    }

    public static Realm.Transaction create(FlexNaviItem child, EnumSet types) {
        return new SetTypesCallback(child, types);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(Realm realm) {
        child.setContentTypeValue(ContentType.toFlags(types));
    }
}
