package de.elmenex.messeapp.core.pages;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps the ProfilePage provider rather than a page instance.
 */
public class ProfileHolder {
	private Provider<ProfilePage> profilePageProvider;

	@Inject
	ProfileHolder(Provider<ProfilePage> profilePageProvider) {
		super();
		this.profilePageProvider = profilePageProvider;
	}

	/**
	 * A new profile page from the provider on every call.
	 */
	public ProfilePage getProfilePage() {
		return profilePageProvider.get();
	}
}
