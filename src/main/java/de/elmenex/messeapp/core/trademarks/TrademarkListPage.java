/*
 * List fragment for trademarks backed by a Realm list adapter. refresh creates the adapter and the
 * item binder, which later calls use until close. load and getPriority both query with the same
 * required-field set and a TrademarkQueryMapper that reads this page's filter fields. The filters
 * are category, exhibitor and product ids plus the favorites flag, all set by package-private
 * setters. favoritesOnly also changes the key and makes the title show a count.
 */
package de.elmenex.messeapp.core.trademarks;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.listitem.ProductItemBinder;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.surveys.TrademarkQuery;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * trademark list page item
 */
public class TrademarkListPage extends BaseListFragment<Trademark> {

    private static final String TAG = TrademarkListPage.class.getSimpleName();

    @Inject
    TrademarkListPage(PageComponent component, SponsorBannerRepository bannerRepository) {
        super(component, bannerRepository);
        // The header is shown only when the app configuration turns favorites off.
        showHeader = !AppConfig.getCurrent().showFavorites;
    }

    /**
     * Filter arrays are read directly by TrademarkQueryMapper; a null or empty array means no
     * filter on that relation.
     */
    String[] categoryIds;
    String[] exhibitorIds;
    String[] productIds;
    boolean favoritesOnly;

    void setCategoryIds(String[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    void setExhibitorIds(String[] exhibitorIds) {
        this.exhibitorIds = exhibitorIds;
    }

    void setProductIds(String[] productIds) {
        this.productIds = productIds;
    }

    void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    /**
     * Package-private so TrademarkQueryMapper can reach its realms; it is null until refresh, and
     * getPriority sets it back to null when it had to create it.
     */
    BaseRealmList<Trademark, TrademarkQuery> realmAdapter;

    private ProductItemBinder listHelper;

    @Override
    public void refresh() {
        // The binder takes the new adapter's handler, so adapter and binder are rebuilt together.
        realmAdapter = new BaseRealmList<>(Trademark.class);
        realmAdapter.attach(TrademarkQuery.builder());
        listHelper = new ProductItemBinder(fragmentContext, realmAdapter.getHandler());
    }

    @Override
    public void close() {
        realmAdapter.close();
    }

    @Override
    protected String getRegistrationKey() {
        return AnalyticsTracker.TrackedPath.TRADEMARK_LIST.toString();
    }

    @Override
    public void onItemClick(View view, Trademark item) {
        listHelper.onClick(view, item);
    }

    @Override
    public int countOfType(Class<? extends Trademark> sub) {
        return listHelper.getLayout();
    }

    @Override
    public void bindItem(View view, Trademark item) {
        listHelper.bind(view, item);
    }

    @Override
    public void load(final DataSource.ResultCallback<Trademark> callback, String filter) {
        SortSpec sortSpec = new SortSpec(new String[] { "orderKey" }, new Sort[] { Sort.ASCENDING });
        realmAdapter.fetchResults(callback, sortSpec, filter, getRequiredFields(), registerTitle());
    }

    private Function<RealmQuery<Trademark>, RealmQuery<Trademark>> registerTitle() {
        return TrademarkQueryMapper.create(this);
    }

    /**
     * Builds the field set anew on each call. name and the joined tags/realmId path are always
     * included, and further fields are added for each AppConfig switch; with only showProducts on,
     * the set holds name, tags/realmId and the joined products/name path.
     */
    private Set<String> getRequiredFields() {
        Set<String> requiredFields = new HashSet<>();
        requiredFields.add("name");
        requiredFields.add(ListUtils.joinPath("tags", "realmId"));

        if (AppConfig.getCurrent().showWeather) {
            requiredFields.add("description");
            requiredFields.add("subtitle");
        }
        if (AppConfig.getCurrent().showTimeline) {
            requiredFields.add(ListUtils.joinPath("categoryBindings", "category", "name"));
        }
        if (AppConfig.getCurrent().showLegal) {
            requiredFields.add(ListUtils.joinPath("exhibitors", "name"));
        }
        if (AppConfig.getCurrent().showProducts) {
            requiredFields.add(ListUtils.joinPath("products", "name"));
        }
        return requiredFields;
    }

    @Override
    public ItemCounter getCounter() {
        // InitialLetterMapper supplies each trademark's upper-case initial to the counter.
        return realmAdapter.listWith(InitialLetterMapper.getInstance());
    }

    @Override
    public boolean isEmpty() {
        return !favoritesOnly;
    }

    @Override
    public int getPriority() {
        // When no adapter exists yet, a temporary one is opened for the count, then closed and
        // dropped, leaving the page as it was; an adapter from refresh is reused and left open.
        boolean close = false;
        if (realmAdapter == null) {
            close = true;
            refresh();
        }
        // The null filter counts without a text filter, using the same required fields and query
        // mapper as load.
        int count = realmAdapter.count(null, getRequiredFields(), registerTitle());
        if (close) {
            close();
            realmAdapter = null;
        }
        return count;
    }

    @Override
    public void addLabels(int type, Collection<String> ids, boolean isFavorite) {
        realmAdapter.notifyChange(type, ids, isFavorite);
    }

    @Override
    public String getDisplayTitle() {
        if (!favoritesOnly) {
            return super.getDisplayTitle();
        } else {
            // In favorites-only mode the count is appended, so a title T with 3 matches becomes "T
            // (3)" and 0 leaves the plain title; computing it may open a temporary adapter through
            // getPriority.
            long cnt = getPriority();
            return cnt > 0 ? super.getDisplayTitle() + " (" + cnt + ")" : super.getDisplayTitle();
        }
    }

    @Override
    public String getKey() {
        // Favorites-only mode uses the empty_list_trademark_favorites string as the key.
        return favoritesOnly ? AppUtils.getString(R.string.empty_list_trademark_favorites) : super.getKey();
    }
}
