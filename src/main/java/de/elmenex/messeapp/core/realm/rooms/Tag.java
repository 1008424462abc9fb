/*
 * Realm model for a tag keyed by its realmId, which also serves as its Identifiable id and its
 * name. It keeps its data sources as an integer of flags that TagStore converts to and from a
 * ContentType set. It also keeps a confirmed marker that the store's save and cleanup passes read
 * and write.
 */
package de.elmenex.messeapp.core.realm.rooms;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.cl;
import io.realm.internal.RealmObjectProxy;

public class Tag extends RealmObject implements Identifiable, cl {
	@PrimaryKey
	public String realmId;
	int flags;
	boolean confirmed;

	public Tag() {
		// When the instance is a Realm proxy, its object context is injected while it is being
		// constructed.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy)this).realm$injectObjectContext();
		}
	}

	@Override
	public String getId() {
		return getRealmId();
	}

	@Override
	public void setDataSources(int i) {
		flags = i;
	}

	@Override
	public void setRealmId(String s) {
		realmId = s;
	}

	@Override
	public void setConfirmed(boolean b) {
		confirmed = b;
	}

	@Override
	public String getRealmId() {
		return realmId;
	}

	@Override
	public int getDataSources() {
		return flags;
	}

	@Override
	public boolean getConfirmed() {
		return confirmed;
	}

	/**
	 * The name is the tag's realmId.
	 */
	public void setName(String name) {
		this.realmId = name;
	}
}
