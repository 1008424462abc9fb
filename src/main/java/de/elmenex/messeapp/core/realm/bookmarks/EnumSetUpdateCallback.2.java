package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;

import java.util.EnumSet;

/**
 * Updater class for EnumSet entity property
 */
final class EnumSetUpdateCallback implements Realm.Transaction {

    private final ShareContext target;

    private final EnumSet flags;

    private EnumSetUpdateCallback(ShareContext target, final EnumSet set) {
        this.target = target;
        this.flags = set;
    }

    public static Realm.Transaction create(ShareContext target, EnumSet set) {
        return new EnumSetUpdateCallback(target, set);
    }

    @Override
    public void execute(Realm realm) {
        // The EnumSet is passed on as the same reference, so later changes to it by the caller are
        // visible here.
        ShareContextManager.setDataSources(this.target, this.flags, realm);
    }

}
