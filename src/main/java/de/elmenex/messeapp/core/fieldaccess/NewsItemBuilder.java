/*
 * Builds a news detail accessor. setId records the news id, and build requires it, takes an
 * accessor from the injected provider and opens that news item on it before returning.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class NewsItemBuilder {

	private String id;
	private Provider<NewsDetailFieldAccessor> newsItemProvider;

	@Inject
	NewsItemBuilder(Provider<NewsDetailFieldAccessor> newsItemProvider) {
		this.newsItemProvider = newsItemProvider;
	}

	public NewsItemBuilder setId(String id) {
		this.id = id;
		return this;
	}

	public NewsDetailFieldAccessor build() {
		if (id == null) {
			throw new IllegalArgumentException("news item id must be set");
		}
		NewsDetailFieldAccessor newsItem = newsItemProvider.get();
		newsItem.openNews(id);
		return newsItem;
	}

}
