package de.elmenex.messeapp.core.fragments.detailpage;

import io.realm.Realm;

final class DetailUpdateTransaction implements Realm.Transaction {

	private final DetailOptionsPresenter presenter;

	private DetailUpdateTransaction(DetailOptionsPresenter presenter) {
		this.presenter = presenter;
	}
	
	public static Realm.Transaction create(DetailOptionsPresenter presenter) {
		return new DetailUpdateTransaction(presenter);
	}
	
	@Override
	public void execute(Realm realm) {
		// Executes within the Realm transaction, passing the presenter and its realm to
		// DetailOptionsPresenter.clearContactLookupKey.
		DetailOptionsPresenter.clearContactLookupKey(this.presenter, realm);
	}

}
