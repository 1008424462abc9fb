package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.common.data.model.ContactEntry;
import io.realm.Realm;

final class DetailSaveTransaction implements Realm.Transaction {

	private final DetailOptionsPresenter presenter;
	private final ContactEntry contact;
	
	private DetailSaveTransaction(DetailOptionsPresenter presenter, ContactEntry contact) {
		this.presenter = presenter;
		this.contact = contact;
	}
	
	public static Realm.Transaction create(DetailOptionsPresenter presenter, ContactEntry contact) {
		return new DetailSaveTransaction(presenter, contact);
	}

	@Override
	public void execute(Realm realm) {
		// Runs inside the Realm transaction and hands the presenter, the contact and that
		// transaction's realm to DetailOptionsPresenter.saveFavoriteState.
		DetailOptionsPresenter.saveFavoriteState(this.presenter, this.contact, realm);
	}

}
