/*
 * Realm transaction that ExhibitorItemHandler runs on its ref realm when an exhibitor's favorite
 * view is tapped. It looks up the exhibitor's relation record with the handler's repository. It
 * then sets a ContactEntry made from the current epoch milliseconds and the record's current
 * pending flag. Because it runs inside executeTransaction, the write commits as one unit.
 */
package de.elmenex.messeapp.core.listitem;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

import java.util.Date;

final class ExhibitorFavoriteCallback implements Realm.Transaction {

	private final ExhibitorItemHandler handler;
	private final CatalogEntry exhibitor;

	private ExhibitorFavoriteCallback(ExhibitorItemHandler handler, CatalogEntry exhibitor) {
		this.handler = handler;
		this.exhibitor = exhibitor;
	}

	public static Realm.Transaction create(ExhibitorItemHandler handler, CatalogEntry exhibitor) {
		return new ExhibitorFavoriteCallback(handler, exhibitor);
	}

	@Override
	public void execute(Realm realm) {
		RelationRecord relation = handler.repository.getRefOf(exhibitor);
		relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
	}
}
