/*
 * Navigation page that adds an export entry to the options menu; choosing that entry asks the
 * injected favorites sync manager to export the favorites as CSV. The manager arrives through the
 * injected constructor.
 */
package de.elmenex.messeapp.core.pages;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;

import javax.inject.Inject;

public class FavoritesPage extends NavigationPage implements OptionsMenuHandler {

	private FavoriteSyncManager favoritesManager;

	@Inject
	FavoritesPage(FavoriteSyncManager favoritesManager) {
		super();
		this.favoritesManager = favoritesManager;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.export_favorites, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.action_export_favorites) {
			favoritesManager.exportFavoritesCsv();
			return true;
		}
		// Returning false leaves any other item id unhandled here, so it can be handled elsewhere.
		return false;
	}
}
