/*
 * Transaction body for EntityPropertyManager.setTypes: encodes a set of content types with
 * ContentType.toFlags into the property's position int.
 */
package de.elmenex.messeapp.core.realm.entityproperty;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetTypesCallback
implements Realm.Transaction {
    private final EntityProperty property;
    private final EnumSet types;

    private SetTypesCallback(EntityProperty entityProperty, EnumSet enumSet) {
        this.property = entityProperty;
        this.types = enumSet;
    }

    public static Realm.Transaction create(EntityProperty entityProperty, EnumSet enumSet) {
        return new SetTypesCallback(entityProperty, enumSet);
    }

    @Override
    public void execute(Realm realm) {
        // Writes to the property object as passed, without looking it up in the given realm.
        this.property.a(ContentType.toFlags(this.types));
    }
}
