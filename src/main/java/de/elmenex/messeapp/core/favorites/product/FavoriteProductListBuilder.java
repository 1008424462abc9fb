/*
 * Fluent builder that collects category, exhibitor and trademark ids and a favourites flag, then
 * copies them onto a FavoriteProductList taken from the parent builder. Unlike the person builder,
 * each id setter stores its result as it is, so a later call always replaces the earlier array.
 * The list treats a null or empty array as no filter.
 */
package de.elmenex.messeapp.core.favorites.product;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoriteProductListBuilder extends ListFragmentBuilder {

	private String[] categoryIds;
	private String[] exhibitorIds;
	private String[] trademarkIds;
	private boolean favoritesOnly;

	@Inject
	FavoriteProductListBuilder(final Provider<FavoriteProductList> builderProvider) {
		super(builderProvider);
	}

	public FavoriteProductListBuilder categoryIds(final String... ids) {
		categoryIds = AppUtils.nonNullArray(String.class, ids);
		return this;
	}

	public FavoriteProductListBuilder exhibitorIds(final String... ids) {
		exhibitorIds = AppUtils.nonNullArray(String.class, ids);
		return this;
	}

	public FavoriteProductListBuilder trademarkIds(final String... ids) {
		trademarkIds = AppUtils.nonNullArray(String.class, ids);
		return this;
	}

	public FavoriteProductListBuilder favoritesOnly() {
		favoritesOnly = true;

		return this;
	}

	@Override
	public BaseListFragment build() {
		return buildProductList();
	}

	public FavoriteProductList buildProductList() {
		// The cast holds only because the injected provider produces FavoriteProductList
		// instances.
		FavoriteProductList list = (FavoriteProductList)super.build();

		list.setCategoryIds(categoryIds);
		list.setExhibitorIds(exhibitorIds);
		list.setTrademarkIds(trademarkIds);
		list.setFavoritesOnly(favoritesOnly);

		return list;
	}

	@Override
	protected String defaultKey() {
		return AppUtils.getString(R.string.btn_products);
	}
}
