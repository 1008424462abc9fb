package de.elmenex.messeapp.core.realm.rooms;

import de.elmenex.data.store.api.Identifiable;

import io.realm.RealmObject;
import io.realm.cl;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm row for a tag. Its name is also its realmId and identifier, so renaming a tag means
 * changing its key.
 */
public class Tag extends RealmObject implements Identifiable, cl {
	public String name;
	int flags;
	boolean confirmed;

	/**
	 * Realm proxies must have their object context set up when they are constructed.
	 */
	public Tag() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy)this).realm$injectObjectContext();
		}
	}

	@Override
	public String getIdentifier() {
		return getRealmId();
	}

	@Override
	public void setDataSources(int i) {
		flags = i;
	}

	@Override
	public void setRealmId(String s) {
		name = s;
	}

	@Override
	public void setConfirmed(boolean b) {
		confirmed = b;
	}

	@Override
	public String getRealmId() {
		return name;
	}

	@Override
	public int getDataSources() {
		return flags;
	}

	@Override
	public boolean getConfirmed() {
		return confirmed;
	}
}
