/*
 * Dagger factory for NewsItemBuilder: each get call constructs a new builder around the same
 * accessor provider. The constructor's null check on that provider runs only when Java assertions
 * are enabled.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsItemBuilderFactory implements Factory<NewsItemBuilder>{
	private final Provider<NewsDetailFieldAccessor> newsItemProvider;
	
	public NewsItemBuilderFactory(Provider<NewsDetailFieldAccessor> newsItemProvider) {
		assert newsItemProvider != null;
    this.newsItemProvider = newsItemProvider;
	}
	
	@Override
	public NewsItemBuilder get() {
		return new NewsItemBuilder(newsItemProvider);
	}
	
	public static Factory<NewsItemBuilder> create(Provider<NewsDetailFieldAccessor> newsItemProvider) {
		return new NewsItemBuilderFactory(newsItemProvider);
	}
}
