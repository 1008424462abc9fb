/*
 * Realm transaction that writes a set of ContentType values onto one banner entry as the flag
 * integer the entry stores.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetDataSourcesTransaction implements Realm.Transaction {
	private final BannerConfig item;
	private final EnumSet modes;

	private SetDataSourcesTransaction(BannerConfig item, EnumSet modes) {
		this.item = item;
		this.modes = modes;
	}

	public static Realm.Transaction create(BannerConfig item, EnumSet modes) {
		return new SetDataSourcesTransaction(item, modes);
	}

	@Override
	public void execute(Realm realm) {
		item.setDataSources(ContentType.toFlags(modes));
	}
}
