/*
 * Ties a CatalogEntry to a click handler: create captures the controller and entry, and each click
 * hands that entry with the clicked view to the controller's onFavoriteClick.
 */
package de.elmenex.messeapp.core.hallplan;

import android.view.View;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

final class FavoriteClickListener implements View.OnClickListener {

	private final HallplanController controller;
	private final CatalogEntry entry;

	private FavoriteClickListener(HallplanController controller, final CatalogEntry entry) {
		this.controller = controller;
    this.entry = entry;
	}

  public static View.OnClickListener create(HallplanController controller, CatalogEntry entry) {
		return new FavoriteClickListener(controller, entry);
	}

	@Override
	public void onClick(View v) {
		controller.onFavoriteClick(entry, v);
	}
}
