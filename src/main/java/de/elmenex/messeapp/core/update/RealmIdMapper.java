package de.elmenex.messeapp.core.update;

import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.reactivex.functions.Function;

/**
 * Maps a RelationRecord to the realm id of the entity it relates to (the news item's id, which the
 * news query matches). It is stateless, so one shared instance serves all calls.
 */
final class RealmIdMapper implements Function
{
    private static final RealmIdMapper instance = new RealmIdMapper();

    private RealmIdMapper()
    {}

    public static Function getInstance()
    { return instance; }

    @Override
    public Object apply(final Object from)
    {
        return ((RelationRecord) from).getRelatedEntityRealmId();
    }
}
