/*
 * Realm transaction that writes one confirmed flag, captured at creation, onto one exhibitor; the
 * repository runs it inline when already in a transaction, else through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.catalog;

import io.realm.Realm;

final class SetConfirmedTransaction implements Realm.Transaction
{
	private final CatalogEntry exhibitor;
	private final boolean confirmed;

	private SetConfirmedTransaction(CatalogEntry exhibitor, boolean confirmed)
	{
		this.exhibitor = exhibitor;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(CatalogEntry exhibitor, boolean confirmed)
	{
		return new SetConfirmedTransaction(exhibitor, confirmed);
	}

	@Override
	public void execute(Realm realm)
	{
		this.exhibitor.setConfirmed(this.confirmed);
	}
}
