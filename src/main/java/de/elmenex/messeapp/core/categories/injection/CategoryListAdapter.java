/*
 * Lists categories of one type, either one level, a given set of ids or those bound to an item,
 * loaded from Realm. A click opens a deeper category list or the matching item list. An
 * AbstractCategoryBuilder fills the settings through the store methods, and refresh() must create
 * the data source before load(), getCounter(), addLabels() or close() use it. load() sorts by
 * orderKey, searches by name and narrows the query with CategoryQueryFunction. It hands results to
 * CategoryLoadCallback, which writes categories and parentAdded back here for getCounter() to
 * read.
 */
package de.elmenex.messeapp.core.categories.injection;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragmentBuilder;
import de.elmenex.messeapp.core.eventlist.EventListBuilder;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;
import de.elmenex.messeapp.core.news.list.NewsListBuilder;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductListBuilder;
import de.elmenex.messeapp.core.trademarks.TrademarkListBuilder;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CategoryListAdapter extends BaseListFragment<Category> {

    /**
     * Created by refresh() and null until then.
     */
    BaseRealmList<Category, CategoryManager> dataSource;

    protected CategoryType categoryType;
    String categorizedItemId;
    String parentId;
    String[] rootCategories;
    protected String[] categoryIds;
    /**
     * Set form of rootCategories for lookups in bindItem and ParentSelectedPredicate; null when no
     * roots were stored.
     */
    Set<String> rootCategorySet;
    boolean includeParent;

    /**
     * The last loaded list, written by CategoryLoadCallback.
     */
    List<Category> categories;
    /**
     * True when the callback placed the parent category at index 0 of categories.
     */
    boolean parentAdded;

    @Inject
    CategoryListAdapter(PageComponent data, SponsorBannerRepository session) {
        super(data, session);
    }

    void storeCategoryType(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    void storeParentId(String parentId) {
        this.parentId = parentId;
    }

    void storeRootCategories(String[] rootCategories) {
        this.rootCategories = rootCategories;
        if(rootCategories != null) {
            rootCategorySet = new HashSet<>(Arrays.asList(rootCategories));
        }
    }

    void storeCategoryIds(String[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    void storeCategorizedItemId(String categorizedItemId) {
        this.categorizedItemId = categorizedItemId;
    }

    void storeIncludeParent(boolean includeParent) {
        this.includeParent = includeParent;
    }

    @Override
    public void refresh() {
        // The previous data source is closed before it is replaced.
        if (dataSource != null) {
            dataSource.close();
        }
        dataSource = new BaseRealmList<>(Category.class);
        dataSource.attach(CategoryManager.builder());
    }

    @Override
    public void close() {
        dataSource.close();
    }

    @Override
    protected String getRegistrationKey() {
        // Parent id wins, then a single category id, then a fixed suffix for several ids; no ids
        // or an empty array gives the all-list key. Example: type EVENT with parentId 42 gives the
        // single EVENT path followed by 42.
        if(parentId != null) {
            return resolveListKey(true) + parentId;
        }
        if(categoryIds != null) {
            if(categoryIds.length == 1) {
                return resolveListKey(true) + categoryIds[0];
            } else if (categoryIds.length > 1) {
                return resolveListKey(true) + "customCategoryList";
        }
        }
        return resolveListKey(false);
    }

    /**
     * Maps the type to the single or all-list tracked path. A type without a case, such as MATCH,
     * yields an empty string.
     */
    private String resolveListKey(boolean single) {
        String listName;
        switch (categoryType) {
            case EXHIBITOR:
                listName = single
                        ? AnalyticsTracker.TrackedPath.CATEGORY_LIST_EXHIBITOR.toString()
                        : AnalyticsTracker.TrackedPath.CATEGORY_LIST_EXHIBITOR_ALL.toString();
                break;
            case EVENT:
                listName = single
                        ? AnalyticsTracker.TrackedPath.CATEGORY_LIST_EVENT.toString()
                        : AnalyticsTracker.TrackedPath.CATEGORY_LIST_EVENT_ALL.toString();
                break;
            case EVENTDATE:
                listName = single
                        ? AnalyticsTracker.TrackedPath.CATEGORY_LIST_SUBEVENT.toString()
                        : AnalyticsTracker.TrackedPath.CATEGORY_LIST_SUBEVENT_ALL.toString();
                break;
            case PRODUCT:
                listName = single
                        ? AnalyticsTracker.TrackedPath.CATEGORY_LIST_PRODUCT.toString()
                        : AnalyticsTracker.TrackedPath.CATEGORY_LIST_PRODUCT_ALL.toString();
                break;
            case TRADEMARK:
                listName = single
                        ? AnalyticsTracker.TrackedPath.CATEGORY_LIST_TRADEMARK.toString()
                        : AnalyticsTracker.TrackedPath.CATEGORY_LIST_TRADEMARK_ALL.toString();
                break;
            case NEWS:
                listName = single
                        ? AnalyticsTracker.TrackedPath.CATEGORY_LIST_NEWS.toString()
                        : AnalyticsTracker.TrackedPath.CATEGORY_LIST_NEWS_ALL.toString();
                break;
            case CUSTOM_ENTITY:
                listName = single
                        ? AnalyticsTracker.TrackedPath.CATEGORY_LIST_SPECIAL_FAIR.toString()
                        : AnalyticsTracker.TrackedPath.CATEGORY_LIST_SPECIAL_FAIR_ALL.toString();
                break;
            default:
                listName = "";
        }
        return listName;
    }

    @Override
    public void onItemClick(View view, Category category) {
        // A category with children opens a new category list for it, keeping the type and
        // includeParent. The current parent, shown first when includeParent is set, matches
        // parentId and opens its items instead, so the same level is not reopened.
        if (!category.getCategoryId().equals(parentId) && category.hasChildren()) {
            ((CategoryBuilder) fragmentContext.categoryBuilder().setKey(category.getName()))
                    .setCategoryType(categoryType)
                    .setParentId(category.getCategoryId())
                    .setIncludeParent(includeParent)
                    .buildAdapter().hide();
        } else {
            openItem(category);
        }
    }

    /**
     * Opens the item list for the type, filtered to this one category id and titled with its name.
     * MATCH and other unlisted types do nothing.
     */
    private void openItem(Category category){
        switch (categoryType){
            case EXHIBITOR:
                ((AzExhibitorListTab) ((AzExhibitorListTab) fragmentContext.getAzExhibitorListTab().setKey(category.getName()))
                        .categoryIds(new String[]{category.getCategoryId()}))
                        .getExhibitorList().hide();
                break;
            case PRODUCT:
                ((FavoriteProductListBuilder) fragmentContext.getFavoriteProductListBuilder().setKey(category.getName()))
                        .categoryIds(new String[]{category.getCategoryId()})
                        .buildProductList().hide();
                break;
            case EVENT:
                ((EventListBuilder) fragmentContext.eventListBuilder().setKey(category.getName()))
                        .withCategoryIds(new String[]{category.getCategoryId()})
                        .buildPresenter().hide();
                break;
            case EVENTDATE:
                fragmentContext.subeventListBuilder().setKey(category.getName())
                        .withCategoryIds(category.getCategoryId())
                        .buildList().hide();
                break;
            case TRADEMARK:
                ((TrademarkListBuilder) fragmentContext.trademarkListBuilder().setKey(category.getName()))
                        .withCategoryIds(new String[]{category.getCategoryId()})
                        .build().hide();
                break;
            case NEWS:
                ((NewsListBuilder) fragmentContext.newsListBuilder().setKey(category.getName()))
                        .setSourceIds(new String[]{category.getCategoryId()})
                        .create().hide();
                break;
            case CUSTOM_ENTITY:
                ((RealmCustomListFragmentBuilder) fragmentContext.getRealmCustomListFragmentBuilder().setKey(category.getName()))
                        .setCategoryIds(new String[]{category.getCategoryId()})
                        .build().hide();
                break;
            default:
                break;
        }
    }

    @Override
    public int countOfType(Class<? extends Category> type) {
        // Returns a layout resource: the search row while searchable, the match row for MATCH,
        // otherwise the plain category row.
        return searchable ? R.layout.drilldownitem : categoryType == CategoryType.MATCH ? R.layout.match_category_item : R.layout.item_category;
    }

    @Override
    public void bindItem(View row, Category category) {
        TextView name = (TextView) row.findViewById(R.id.listitem_name);
        // A non-empty prefix goes before the name with a space, e.g. prefix A1 and name Tools give
        // A1 Tools.
        String prefix = category.getPrefix();
        if (AppUtils.isEmpty(prefix)) {
            name.setText(category.getName());
        } else {
            name.setText(prefix + " " + category.getName());
        }
        // Outside search mode with root categories, the subtitle is left untouched.
        if (searchable && rootCategorySet != null) {
            // Walk up until one of the root categories is reached
            Category current = category, parent = null;
            while (current != null && !rootCategorySet.contains(current.getCategoryId())) {
                parent = current;
                current = current.getParentCategory();
            }
            // parent ends as the child of the reached root on the path. Without showDetailScroll
            // the root itself is named instead. Example: for R > A > B with root R and B shown,
            // the subtitle names A with the flag and R without it.
            if(!AppConfig.getCurrent().showDetailScroll) {
                parent = current;
            }
            TextView subtitle = (TextView) row.findViewById(R.id.listitem_subtitle);
            // Hidden when no root was reached or the named category is the row itself. Example: A
            // under root R with the flag set names A, so no subtitle is shown.
            if (parent != null && current != null && !parent.getCategoryId().equals(category.getCategoryId())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(String.format(AppUtils.getString(R.string.ex_detail_inCategory), parent.getName()));
            } else {
                subtitle.setVisibility(View.GONE);
                subtitle.setText(null);
            }
        }
    }

    @Override
    public void load(DataSource.ResultCallback<Category> callback, String searchTerm) {
        String[] fields = {"orderKey"};
        Sort[] directions =  {Sort.ASCENDING};
        SortSpec sort = new SortSpec(fields, directions);
        // The callback receives the search term and uses it only to decide whether to prepend the
        // parent.
        dataSource.fetchResults(CategoryLoadCallback.create(this, searchTerm, callback), sort, searchTerm, Collections.singleton("name"), registerTitle());
    }

    /**
     * The function reads this adapter's fields when it is applied, not when it is created.
     */
    private Function<RealmQuery<Category>, RealmQuery<Category>> registerTitle() {
        return CategoryQueryFunction.create(this);
    }

    void filterByCategorizedItem(RealmQuery<Category> query) {
        // Keeps categories whose bindings point at the categorized item id.
        query.equalTo(ListUtils.joinPath("bindings", "entityId"), categorizedItemId);
    }

    @Override
    public ItemCounter getCounter() {
        // With root categories, the size of the filtered list becomes a fixed count, which needs a
        // finished load. Otherwise sections come from each title's first letter. When the parent
        // was prepended, a first section with one entry is inserted, and a non-dynamic counter
        // first becomes one section holding the rest. Example: parent plus 5 children gives extras
        // [1, 5].
        ItemCounter counters;
        if(rootCategories != null) {
            counters = new ItemCounter();
            counters.dynamic = false;
            counters.fixedCount = categories.size();
        } else {
            counters = dataSource.listWith(FirstLetterFunction.getInstance());
            if (parentAdded) {
                // The prepended parent entry gets its own "all" section
                if (!counters.dynamic) {
                    counters.dynamic = true;
                    counters.labels.add(AppUtils.getString(R.string.category_categories));
                    counters.extras.add(categories.size() - 1);
                }
                counters.labels.add(0, AppUtils.getString(R.string.category_all));
                counters.extras.add(0, 1);
            }
        }
        return counters;
    }

    @Override
    public BannerPlace getBannerTop() {
        // Built once and kept. Example: type NEWS with no parent gives
        // category_kind_news_all_SponsorTabBar.
        if(sponsorTabKey == null) {
            String key = parentId == null ? "all" : parentId;
            sponsorTabKey = "category_kind_" + categoryType.name().toLowerCase() + "_" + key + "_SponsorTabBar";
        }

        return super.getBannerTop();
    }

    @Override
    public BannerPlace getBannerBottom() {
        // Same scheme with the _SponsorSplashscreen suffix, kept in topBannerKey.
        if(topBannerKey == null) {
            String key = parentId == null ? "all" : parentId;
            topBannerKey = "category_kind_" + categoryType.name().toLowerCase() + "_" + key + "_SponsorSplashscreen";
        }

        return super.getBannerBottom();
    }

    @Override
    public BannerPlace getBannerInline() {
        // Same scheme with the _SponsorSandwichBanner suffix.
        if(bottomBannerKey == null) {
            String key = parentId == null ? "all" : parentId;
            bottomBannerKey = "category_kind_" + categoryType.name().toLowerCase() + "_" + key + "_SponsorSandwichBanner";
        }

        return super.getBannerInline();
    }

    @Override
    public void addLabels(int wantedSize, Collection<String> filterBy, boolean extra) {
        // Forwards to the data source, so refresh() must have run.
        dataSource.notifyChange(wantedSize, filterBy, extra);
    }
}
