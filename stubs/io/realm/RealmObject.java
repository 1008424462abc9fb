/*
 * Stand-in for Realm (the native object store can't run here): base class of the model classes.
 * The in-memory store keeps the instances themselves; these two fields say whether and where an
 * instance is stored. The store reads and writes the subclasses' own fields only.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that holds this instance, or null while it is unmanaged. */
    transient RealmStore store;
    /** Set once the instance has been deleted from its store. */
    transient boolean deleted;

    /**
     * Not final, unlike Realm's: a model (StandBinding) has its own isValid() that the
     * obfuscated original never clashed with.
     */
    public boolean isValid() {
        return !deleted;
    }

    public boolean isManaged() {
        return store != null;
    }

    public void deleteFromRealm() {
        RealmStore owner = store;
        if (owner == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        owner.delete(this);
    }
}
