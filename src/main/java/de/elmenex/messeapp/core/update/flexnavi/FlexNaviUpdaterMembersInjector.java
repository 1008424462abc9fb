/*
 * Fills the two injected fields of a FlexNaviUpdater from Dagger providers: the JsonWebservice,
 * and the AppDataStore, which goes into the field named topicManager. Each injectMembers call asks
 * both providers again, so every instance gets whatever the providers return at that moment.
 */
package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.update.json.JsonWebservice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlexNaviUpdaterMembersInjector implements MembersInjector<FlexNaviUpdater> {

	public FlexNaviUpdaterMembersInjector(Provider<JsonWebservice> jsonWebserviceProvider, Provider<AppDataStore> configProvider) {
		// These asserts only run when assertions are enabled. Otherwise a null provider is
		// accepted here and only fails later, inside injectMembers, as a NullPointerException.
		assert jsonWebserviceProvider != null;
		this.jsonWebserviceProvider = jsonWebserviceProvider;
		assert configProvider != null;
		this.configProvider = configProvider;
	}

	public static MembersInjector<FlexNaviUpdater> create(Provider<JsonWebservice> jsonWebserviceProvider, Provider<AppDataStore> configProvider) {
		return new FlexNaviUpdaterMembersInjector(jsonWebserviceProvider, configProvider);
	}

	@Override
	public void injectMembers(FlexNaviUpdater instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.jsonWebservice = jsonWebserviceProvider.get();
			instance.topicManager = configProvider.get();
		}
	}

	private final Provider<JsonWebservice> jsonWebserviceProvider;
	private final Provider<AppDataStore> configProvider;
}
