/*
 * Realm transaction that sets the confirmed marker on one banner entry. SponsorPlaceStore uses it
 * to mark an entry it has just found.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import io.realm.Realm;

final class SetConfirmedTransaction implements Realm.Transaction {
	private final BannerConfig item;
	private final boolean confirmed;

	private SetConfirmedTransaction(BannerConfig item, boolean confirmed) {
		this.item = item;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(BannerConfig item, boolean confirmed) {
		return new SetConfirmedTransaction(item, confirmed);
	}

	@Override
	public void execute(Realm realm) {
		item.setConfirmed(confirmed);
	}
}
