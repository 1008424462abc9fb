package de.elmenex.messeapp.core.listitem;

import de.elmenex.data.model.entry.ContactEntry;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.bg;

import java.util.Date;

/**
 * Realm transaction body that gives the exhibitor's relation a new ContactEntry with the current
 * time in milliseconds and the relation's current pending flag.
 */
final class ExhibitorFavoriteCallback implements bg.a_2 {

	private final ExhibitorItemHandler handler;
	private final CatalogEntry exhibitor;

	private ExhibitorFavoriteCallback(ExhibitorItemHandler handler, CatalogEntry exhibitor) {
		this.handler = handler;
		this.exhibitor = exhibitor;
	}

	public static bg.a_2 create(ExhibitorItemHandler handler, CatalogEntry exhibitor) {
		return new ExhibitorFavoriteCallback(handler, exhibitor);
	}

	@Override
	public void a(bg realm) {
		// The relation is looked up through the handler's repository when the transaction runs,
		// not when the callback is created.
		RelationRecord relation = handler.repository.getRefOf(exhibitor);
		relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
	}
}
