/*
 * Realm transaction that stores a set of ContentType values on one tag, converted into the flag
 * integer that Tag keeps.
 */
package de.elmenex.messeapp.core.realm.rooms;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetDataSourcesTransaction implements Realm.Transaction {
	private final Tag tag;
	private final EnumSet modes;

	private SetDataSourcesTransaction(Tag tag, EnumSet modes) {
		this.tag = tag;
		this.modes = modes;
	}

	public static Realm.Transaction create(Tag tag, EnumSet modes) {
		return new SetDataSourcesTransaction(tag, modes);
	}

	@Override
	public void execute(Realm realm) {
		tag.setDataSources(ContentType.toFlags(modes));
	}
}
