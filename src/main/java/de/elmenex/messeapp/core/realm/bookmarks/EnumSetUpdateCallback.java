/*
 * Realm transaction that serializes a set of content types with ContentType.toFlags and stores it
 * on one ShareContext through the a overload matching that result;
 * ShareContextManager.getDataSources reads it back from c().
 */
package de.elmenex.messeapp.core.realm.bookmarks;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class EnumSetUpdateCallback implements Realm.Transaction {

    private final ShareContext context;
    private final EnumSet dataSources;

    private EnumSetUpdateCallback(ShareContext context, EnumSet dataSources) {
        this.context = context;
        this.dataSources = dataSources;
    }

    public static Realm.Transaction create(ShareContext context, EnumSet dataSources) {
        return new EnumSetUpdateCallback(context, dataSources);
    }

    @Override
    public void execute(Realm realm) {
        context.a(ContentType.toFlags(dataSources));
    }

}
