/*
 * PageBuilder for favorites pages; build takes each FavoritesPage from the injected provider.
 */
package de.elmenex.messeapp.core.pages;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoritesPageBuilder extends PageBuilder<FavoritesPage> {
	@Inject
	FavoritesPageBuilder(Provider<FavoritesPage> provider) {
		super(provider);
	}
}
