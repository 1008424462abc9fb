package de.elmenex.messeapp.core.trademarks;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * trademark list builder
 */
public class TrademarkListBuilder extends ListFragmentBuilder {

    private String[] categoryIds;

    private String[] exhibitorIds;

    private String[] productIds;

    private boolean favoritesOnly;

    @Inject
    TrademarkListBuilder(Provider<TrademarkListPage> provider) {
        super(provider);
    }

    /**
     * add a category ID to filter for
     * @param categoryIds category ids
     * @return builder
     */
    public TrademarkListBuilder withCategoryIds(String... categoryIds) {
        // Each call replaces any ids set by an earlier call rather than adding to them.
        this.categoryIds = AppUtils.nonNullArray(String.class, categoryIds);
        return this;
    }

    /**
     * add an exhibitor ID to filter for
     * @param exhibitorIds exhibitor ids
     * @return builder
     */
    public TrademarkListBuilder withExhibitorIds(String... exhibitorIds) {
        this.exhibitorIds = AppUtils.nonNullArray(String.class, exhibitorIds);
        return this;
    }

    /**
     * add a product ID to filter for
     * @param productIds product ids
     * @return builder
     */
    public TrademarkListBuilder withProductIds(String... productIds) {
        this.productIds = AppUtils.nonNullArray(String.class, productIds);
        return this;
    }

    /**
     * set favorites only mode
     * @return builder
     */
    public TrademarkListBuilder withFavoritesOnly() {
        // Once set, favorites mode cannot be switched off on this builder.
        this.favoritesOnly = true;
        return this;
    }

    @Override
    protected String defaultKey() {
        return AppUtils.getString(R.string.btn_trademarks);
    }

    @Override
    public TrademarkListPage build() {
        // The provider passed to the constructor must yield a TrademarkListPage, or this cast
        // fails. The filters are set after the page is constructed, so its constructor never sees
        // them.
        TrademarkListPage instance = (TrademarkListPage) super.build();
        instance.setCategoryIds(categoryIds);
        instance.setExhibitorIds(exhibitorIds);
        instance.setProductIds(productIds);
        instance.setFavoritesOnly(favoritesOnly);

        return instance;
    }
}
