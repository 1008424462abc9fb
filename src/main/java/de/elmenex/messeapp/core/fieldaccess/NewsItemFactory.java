/*
 * Dagger factory for NewsDetailFieldAccessor. get first constructs the accessor with a
 * PageComponent taken from the provider, then applies the members injector to that instance and
 * returns it. Constructor arguments are therefore in place before field injection runs. The null
 * checks on both dependencies happen only when Java assertions are enabled.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class NewsItemFactory implements Factory<NewsDetailFieldAccessor> {
	private final MembersInjector<NewsDetailFieldAccessor> newsItemInjector;
	private final Provider<PageComponent> dataSourceProvider;

	public NewsItemFactory(MembersInjector<NewsDetailFieldAccessor> newsItemInjector,
			Provider<PageComponent> dataSourceProvider) {
		assert newsItemInjector != null;
		this.newsItemInjector = newsItemInjector;
		assert dataSourceProvider != null;
		this.dataSourceProvider = dataSourceProvider;
	}

	@Override
	public NewsDetailFieldAccessor get() {
		return MembersInjectors.injectMembers(newsItemInjector, new NewsDetailFieldAccessor(dataSourceProvider.get()));
	}

	public static Factory<NewsDetailFieldAccessor> create(
			MembersInjector<NewsDetailFieldAccessor> newsItemInjector,
			Provider<PageComponent> dataSourceProvider) {
		return new NewsItemFactory(newsItemInjector, dataSourceProvider);
	}
}
