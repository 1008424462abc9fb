/*
 * Keeps an injected provider of MenuPage instances in a private field.
 */
package de.elmenex.messeapp.core.pages;

import javax.inject.Inject;
import javax.inject.Provider;

public class MenuHolder {
	private Provider<MenuPage> menuPageProvider;

	@Inject
	MenuHolder(Provider<MenuPage> menuPageProvider) {
		super();
		this.menuPageProvider = menuPageProvider;
	}
}
