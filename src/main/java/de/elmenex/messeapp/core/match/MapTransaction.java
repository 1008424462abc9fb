/*
 * Realm transaction body that passes the captured ConfigSource, map and boolean flag, together
 * with the transaction's Realm, to ConfigSource.persistMap. The map is thus written inside one
 * write transaction.
 */
package de.elmenex.messeapp.core.match;

import io.realm.Realm;

import java.util.Map;

final class MapTransaction
implements Realm.Transaction
{
    private final ConfigSource source;
    private final Map map;
    private final boolean flag;

    private MapTransaction(ConfigSource source, Map map, boolean flag)
    {
        this.source = source;
        this.map = map;
        this.flag = flag;
    }

    public static Realm.Transaction create(ConfigSource source, Map map, boolean flag)
    {
        return new MapTransaction(source, map, flag);
    }

    @Override
    public void execute(Realm realm)
    {
        ConfigSource.persistMap(source, map, flag, realm);
    }
}
