package de.elmenex.messeapp.core.update;

import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.a.c.g;

/**
 * Maps a RelationRecord to its realm id. It is stateless, so one shared instance serves all calls.
 */
final class RealmIdMapper implements g
{
    private static final RealmIdMapper instance = new RealmIdMapper();

    private RealmIdMapper()
    {}

    public static g getInstance()
    { return instance; }

    @Override
    public Object a(final Object from)
    {
        return ((RelationRecord) from).getRealmId();
    }
}
