/*
 * Creates ExhibitorStringList fragments for dependency injection. Each get or create call draws a
 * PageComponent and a SponsorBannerRepository from their providers, passes them to the constructor
 * and then applies member injection, so every call yields a new fragment. The static create only
 * wraps the three arguments in a new factory.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;

import javax.inject.Provider;

public final class ExhibitorStringListFactory implements Factory<ExhibitorStringList> {

	private final MembersInjector<ExhibitorStringList> membersInjector;
	private final Provider<PageComponent> dataSourceProvider;
	private final Provider<SponsorBannerRepository> appProvider;

	public ExhibitorStringListFactory (
		final MembersInjector<ExhibitorStringList> membersInjector,
		final Provider<PageComponent> dataSourceProvider,
		final Provider<SponsorBannerRepository> appProvider) {
		// Java assertions are off unless enabled at runtime, so these null checks may not run.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataSourceProvider != null;
		this.dataSourceProvider = dataSourceProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
	}

	@Override
	public ExhibitorStringList get () {
		return create();
	}

	public ExhibitorStringList create () {
		return MembersInjectors.injectMembers(membersInjector, new ExhibitorStringList(dataSourceProvider.get(), appProvider.get()));
	}

	public static Factory<ExhibitorStringList> create (
		final MembersInjector<ExhibitorStringList> membersInjector,
		final Provider<PageComponent> dataSourceProvider,
		final Provider<SponsorBannerRepository> appProvider) {
		return new ExhibitorStringListFactory(membersInjector, dataSourceProvider, appProvider);
	}

}
