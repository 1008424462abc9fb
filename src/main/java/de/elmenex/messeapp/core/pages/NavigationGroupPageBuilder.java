/*
 * PageBuilder for group pages; build takes each NavigationGroupPage from the injected provider.
 */
package de.elmenex.messeapp.core.pages;

import javax.inject.Inject;
import javax.inject.Provider;

public class NavigationGroupPageBuilder extends PageBuilder<NavigationGroupPage> {
	@Inject
	NavigationGroupPageBuilder(Provider<NavigationGroupPage> provider) {
		super(provider);
	}
}
