/*
 * PageBuilder whose build takes each NavigationPage from the injected provider.
 */
package de.elmenex.messeapp.core.pages;

import javax.inject.Inject;
import javax.inject.Provider;

public class NavigationPageBuilder extends PageBuilder<NavigationPage> {

	@Inject
	NavigationPageBuilder(Provider<NavigationPage> provider) {
		super(provider);
	}
}
