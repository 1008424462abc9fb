/*
 * Creates AzListBuilder instances for dependency injection: each get or create call builds a new
 * builder around the same ExhibitorStringList provider and then applies member injection. The
 * provider itself is handed on, not an instance, so the builder draws its fragment when it builds.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AzListBuilderFactory implements Factory<AzListBuilder> {

	private final MembersInjector<AzListBuilder> membersInjector;
	private final Provider<ExhibitorStringList> provider;

	public AzListBuilderFactory (
		final MembersInjector<AzListBuilder> membersInjector,
		final Provider<ExhibitorStringList> provider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public AzListBuilder get () {
		return create();
	}

	public AzListBuilder create () {
		// A new builder per call, so filter state set on one builder never reaches another.
		return MembersInjectors.injectMembers(membersInjector, new AzListBuilder(provider));
	}

	public static Factory<AzListBuilder> create (
		final MembersInjector<AzListBuilder> membersInjector,
		final Provider<ExhibitorStringList> provider) {
		return new AzListBuilderFactory(membersInjector, provider);
	}

}
