package de.elmenex.messeapp.core.pages;

import javax.inject.Provider;

/**
 * Collects page settings and applies them to a page from the provider. Id, title and navigation
 * items are required; subtitle and short title may stay null.
 */
public abstract class PageBuilder<T extends NavigationPage> {

	private String id;

	private String title;
	private String subtitle;
	private String shortTitle;

	private String[][] naviItems;

	private Provider<T> provider;

	/**
	 * Creates a builder that obtains new pages from the given provider. Used by concrete subclasses.
	 */
	PageBuilder(Provider<T> provider) {
		this.provider = provider;
	}

	/**
	 * Set the required title
	 */
	public PageBuilder<T> setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Set a subtitle
	 */
	public PageBuilder<T> setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}


	/**
	 * Set a shortTitle; the title is used if none is set
	 */
	public PageBuilder<T> setShortTitle(String name) {
		this.shortTitle = name;
		return this;
	}

	/**
	 * Set the required identifier
	 */
	public PageBuilder<T> setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * Set the required navigation items for this page.
	 * The items are given as groups (arrays) of item ids.
	 * In the end, all items are stored in one sequence, with a gap left after each group
	 */
	public PageBuilder<T> setNaviItems(String[][] naviItems) {
		this.naviItems = naviItems;
		return this;
	}

	/**
	 * Builds a new Page
	 */
	public T build() {
		// This check runs before the provider is asked, so an incomplete builder never obtains a
		// page.
		if (id == null || title == null || naviItems == null) {
			throw new IllegalArgumentException("id, title and navigation items must be set");
		}
        T page = provider.get();
		page.setPageId(id);
		page.setTitle(title);
		page.setCustomTitle(shortTitle == null ? title : shortTitle);
		page.setSubtitle(subtitle);

		// The ids are copied into the page's extras here, so changes to the array after build do
		// not reach the page.
		page.setNaviItems(naviItems);
		return page;
	}
}
