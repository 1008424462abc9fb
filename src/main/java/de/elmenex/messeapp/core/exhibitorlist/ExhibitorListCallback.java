/*
 * Wraps a result callback so that loaded exhibitors reach it with the presenter's top-listed
 * entries placed in front.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.list.MixedRealmList;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;

import java.util.List;

final class ExhibitorListCallback implements ResultCallback<CatalogEntry> {

	private final ExhibitorListPresenter outer;
	private final ResultCallback<CatalogEntry> callback;
	
	private ExhibitorListCallback(ExhibitorListPresenter outer, ResultCallback<CatalogEntry> callback) {
		this.outer = outer;
		this.callback = callback;
	}
	
	public static ResultCallback<CatalogEntry> create(ExhibitorListPresenter outer, ResultCallback<CatalogEntry> callback) {
		return new ExhibitorListCallback(outer, callback);
	}
	
	@Override
	public void onLoaded(List<CatalogEntry> allExhibitors) {
		// This must be set before registerTitle runs, because registerTitle reads allExhibitors to
		// pick the top entries.
		outer.allExhibitors = allExhibitors;
		outer.topExhibitors = outer.registerTitle();
		if (!outer.topExhibitors.isEmpty())
			outer.allExhibitors = new MixedRealmList<>(allExhibitors);
		// top-listed exhibitors are put in front of the full list
		for (int i=0; i<outer.topExhibitors.size(); i++) {
			CatalogEntry entry = outer.topExhibitors.get(i);
			entry.topListed = true;
			// The tops keep their order at the head and also stay in their original places; e.g.
			// tops [A, B] and loaded [X, A, B] give [A, B, X, A, B].
			outer.allExhibitors.add(i, entry);
		}

		callback.onLoaded(outer.allExhibitors);
	}

}
