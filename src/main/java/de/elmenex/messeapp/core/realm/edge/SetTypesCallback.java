/*
 * Transaction body for EdgeManager.setTypes: packs a set of content types into the int flags kept
 * in an edge's priority field.
 */
package de.elmenex.messeapp.core.realm.edge;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetTypesCallback
implements Realm.Transaction {
    private final Edge edge;
    private final EnumSet types;

    private SetTypesCallback(Edge edge, EnumSet enumSet) {
        this.edge = edge;
        this.types = enumSet;
    }

    public static Realm.Transaction create(Edge edge, EnumSet enumSet) {
        return new SetTypesCallback(edge, enumSet);
    }

    @Override
    public void execute(Realm realm) {
        // The edge object is written as passed; it is not looked up in the given realm.
        this.edge.a(ContentType.toFlags(this.types));
    }
}
