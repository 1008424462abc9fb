/*
 * Creates ExhibitorFilter objects for dependency injection, in the same pattern as the other
 * factories here. Each get or create call takes a PageComponent and a SponsorBannerRepository from
 * the providers, constructs a new ExhibitorFilter with them and then applies member injection
 * before returning it.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;

import javax.inject.Provider;

public final class FilterFactory implements Factory<ExhibitorFilter> {

	private final MembersInjector<ExhibitorFilter> membersInjector;
	private final Provider<PageComponent> dataSourceProvider;
	private final Provider<SponsorBannerRepository> appProvider;

	public FilterFactory (
		final MembersInjector<ExhibitorFilter> membersInjector,
		final Provider<PageComponent> dataSourceProvider,
		final Provider<SponsorBannerRepository> appProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataSourceProvider != null;
		this.dataSourceProvider = dataSourceProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
	}

	@Override
	public ExhibitorFilter get () {
		return create();
	}

	public ExhibitorFilter create () {
		// The providers are asked on every call, so whether these dependencies are shared depends
		// on their own scoping.
		return MembersInjectors.injectMembers(membersInjector, new ExhibitorFilter(dataSourceProvider.get(), appProvider.get()));
	}

	public static Factory<ExhibitorFilter> create (
		final MembersInjector<ExhibitorFilter> membersInjector,
		final Provider<PageComponent> dataSourceProvider,
		final Provider<SponsorBannerRepository> appProvider) {
		return new FilterFactory(membersInjector, dataSourceProvider, appProvider);
	}

}
