/*
 * Menu page that requires authentication and adds a profile entry to the options menu; selecting
 * that entry goes through the injected page component to create a profile settings page and then
 * calls hide on it.
 */
package de.elmenex.messeapp.core.pages;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Inject;

public class ProfilePage extends MenuPage implements OptionsMenuHandler {

	private PageComponent favoritesManagerRegistry;

	@Inject
	ProfilePage(PageComponent favoritesManagerRegistry) {
		super();
		this.favoritesManagerRegistry = favoritesManagerRegistry;
		this.requiresAuth = true;
		// The menu of the profile's pages that NaviFragment inflates.
		getExtras().putInt("layoutResId", R.layout.profile_page);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.profile, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_profile) {
			favoritesManagerRegistry.getProfileSettingsPageProvider().create().hide();
			return true;
		}
		// Other item ids return false, so they stay unhandled here and can be handled elsewhere.
		return false;
	}
}
