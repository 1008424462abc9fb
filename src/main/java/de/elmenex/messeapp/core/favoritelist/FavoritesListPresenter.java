/*
 * Shows the user's favorited entities that carry non-empty notes as one sectioned list spanning
 * five entity types. load reads relation records from the secondary Realm, groups their related
 * ids by content type and queries each type's matching entities from the primary Realm, joining
 * the sorted async results into a ConcatenatedRealmList whose change callback stores it in items.
 * refresh must run before binding, clicks or close, because it builds the per-type queries and
 * handlers those calls use, closing any earlier set first. Binding, clicks, layout lookup and
 * section titles all dispatch on the item's class in the same order.
 */
package de.elmenex.messeapp.core.favoritelist;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list.ConcatenatedRealmList;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.listitem.EventDateItemHandler;
import de.elmenex.messeapp.core.listitem.ExhibitorItemBinder;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler;
import de.elmenex.messeapp.core.listitem.NewsItemHandler;
import de.elmenex.messeapp.core.listitem.ProductItemBinder;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.surveys.TrademarkQuery;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.StringFormatter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FavoritesListPresenter extends BaseListFragment<RealmObject> {

    private static final String TAG = FavoritesListPresenter.class.getSimpleName();

    /**
     * Total of matching entities counted synchronously by the last buildSections call; read by
     * getPriority before items exist.
     */
    private int itemCount;

    /**
     * Per-type query objects built in refresh over both Realms; each handler below is constructed
     * with the query of its kind.
     */
    private ExhibitorRepository exhibitorQuery;
    private EventDateManager eventDateQuery;
    private ProductStore productQuery;
    private TrademarkQuery trademarkQuery;
    private NewsItemRepository newsQuery;

    private ExhibitorItemHandler exhibitorHandler;
    private EventDateItemHandler eventDateHandler;
    private ExhibitorItemBinder productHandler;
    private ProductItemBinder trademarkHandler;
    private NewsItemHandler newsHandler;

    /**
     * Set by FavoritesCallback whenever the concatenated list changes; null until the first change
     * arrives, which getPriority uses to decide whether to count through a fresh load.
     */
    List<RealmObject> items;

    @Inject
    FavoritesListPresenter(PageComponent fragmentComponent,
                           SponsorBannerRepository sponsorBannerRepository)
    {
        super(fragmentComponent, sponsorBannerRepository);
    }

    @Override
    public void refresh()
    {
        final Realm realm = getActivity().getRealm();
        final Realm secondaryRealm = getActivity().getSecondaryRealm();

        // A non-null exhibitorQuery means an earlier refresh created all five queries, so they are
        // closed before being replaced.
        if (exhibitorQuery != null) {
            close();
        }

        this.exhibitorQuery = ExhibitorRepository.builder().realm(realm).secondaryRealm(secondaryRealm).build();
        this.eventDateQuery = EventDateManager.builder().realm(realm).secondaryRealm(secondaryRealm).build();
        this.productQuery = ProductStore.builder().realm(realm).secondaryRealm(secondaryRealm).build();
        this.trademarkQuery = TrademarkQuery.builder().realm(realm).secondaryRealm(secondaryRealm).build();
        this.newsQuery = NewsItemRepository.builder().realm(realm).secondaryRealm(secondaryRealm).build();

        // Handlers are rebuilt because the previous ones were constructed on the queries closed
        // above.
        exhibitorHandler = new ExhibitorItemHandler(fragmentContext, exhibitorQuery);
        eventDateHandler = new EventDateItemHandler(fragmentContext, eventDateQuery);
        productHandler = new ExhibitorItemBinder(fragmentContext, productQuery);
        trademarkHandler = new ProductItemBinder(fragmentContext, trademarkQuery);
        newsHandler = new NewsItemHandler(fragmentContext, newsQuery);
    }

    @Override
    public void close()
    {
        // Assumes refresh has run: every query field is dereferenced without a null check.
        exhibitorQuery.close();
        eventDateQuery.close();
        productQuery.close();
        trademarkQuery.close();
        newsQuery.close();
    }

    @Override
    protected String getRegistrationKey()
    {
        // Fills the tracked path template with the fixed argument "notes".
        return StringFormatter.format(AnalyticsTracker.TrackedPath.FAVORITE_LIST_TEMPLATE.toString(), new Object[]{"notes"});
    }

    @Override
    public void onItemClick(View v, RealmObject item)
    {
        // An item of any other class is ignored here, unlike bindItem, which throws.
        if (item instanceof CatalogEntry) {
            exhibitorHandler.onClick(v, (CatalogEntry) item);
        } else if (item instanceof Item) {
            eventDateHandler.onClick(v, (Item) item);
        } else if (item instanceof SyncEntry) {
            productHandler.onClick(v, (SyncEntry) item);
        } else if (item instanceof Trademark) {
            trademarkHandler.onClick(v, (Trademark) item);
        } else if (item instanceof EventRecord) {
            newsHandler.onClick(v, (EventRecord) item);
        }
    }

    @Override
    public void bindItem(View itemView, RealmObject item)
    {
        if (item instanceof CatalogEntry) {
            exhibitorHandler.bindExhibitor(itemView, (CatalogEntry) item);
        } else if (item instanceof Item) {
            eventDateHandler.bindView(itemView, (Item) item);
        } else if (item instanceof SyncEntry) {
            productHandler.bind(itemView, (SyncEntry) item);
        } else if (item instanceof Trademark) {
            trademarkHandler.bind(itemView, (Trademark) item);
        } else if (item instanceof EventRecord) {
            newsHandler.bindView(itemView, (EventRecord) item);
        } else {
            throw new IllegalArgumentException("unsupported item class: " + item.getClass());
        }
    }

    @Override
    public int countOfType(Class<? extends RealmObject> type)
    {
        // isAssignableFrom accepts subclasses, so the branch order decides a type matching more
        // than one check; the value returned is the handler's layout resource id.
        if (CatalogEntry.class.isAssignableFrom(type)) {
            return exhibitorHandler.getLayoutResId();
        } else if (Item.class.isAssignableFrom(type)) {
            return eventDateHandler.getLayoutResId();
        } else if (SyncEntry.class.isAssignableFrom(type)) {
            return productHandler.getLayout();
        } else if (Trademark.class.isAssignableFrom(type)) {
            return trademarkHandler.getLayout();
        } else if (EventRecord.class.isAssignableFrom(type)) {
            return newsHandler.getLayoutResId();
        }
        throw new IllegalArgumentException("unsupported item class: " + type);
    }

    @Override
    public void load(final DataSource.ResultCallback<RealmObject> listener, String keyword)
    {
        final Realm realm = getActivity().getRealm();

        // Only relations whose notes field is set and non-empty are listed; this query runs
        // synchronously on the secondary Realm.
        final RealmResults<RelationRecord> relations = getActivity()
                .getSecondaryRealm()
                .where(RelationRecord.class)
                .isNotNull("notes")
                .isNotEmpty("notes")
                .findAll();

        // Groups related ids by content type, e.g. records (EXHIBITOR, a), (EXHIBITOR, b),
        // (PRODUCT, c) give {EXHIBITOR: [a, b], PRODUCT: [c]}.
        Map<UserContentType, List<String>> relationMap = new HashMap<>();
        for (RelationRecord relation : relations) {
            UserContentType type = relation.getType();
            if (!relationMap.containsKey(type)) {
                relationMap.put(type, new ArrayList<String>());
            }
            relationMap.get(type).add(relation.getRelatedEntityRealmId());
        }

        // The change callback is registered even when listener is null, so a count-only load still
        // updates items whenever the concatenated list reports a change.
        buildSections(realm, relationMap).setListener(FavoritesCallback.create(this, listener));
    }

    private ConcatenatedRealmList buildSections(Realm realm, Map<UserContentType, List<String>> relations)
    {
        // Reset so the count reflects only this call; each type adds its synchronous count()
        // before its async sorted query is queued.
        itemCount = 0;

        // Merge all sections within one list
        List<RealmResults<?>> sections = new ArrayList<>();
        // Sections follow the map's key order, which HashMap does not define; a content type
        // without a case below adds no section.
        for (UserContentType type : relations.keySet()) {
            List<String> realmIds = relations.get(type);

            switch (type) {
                case EXHIBITOR:
                    // in() matches entities whose realmId is any of the related ids; each section
                    // is sorted by orderKey and loads asynchronously, while count() blocks.
                    RealmQuery<CatalogEntry> query = realm.where(CatalogEntry.class).in(
                            "realmId",
                            realmIds.toArray(new String[realmIds.size()])
                    );
                    itemCount += query.count();
                    sections.add(query.findAllSortedAsync("orderKey"));
                    break;
                case EVENT_DATE:
                    RealmQuery<Item> eventDateQuery = realm.where(Item.class).in(
                            "realmId",
                            realmIds.toArray(new String[realmIds.size()])
                    );
                    itemCount += eventDateQuery.count();
                    sections.add(eventDateQuery.findAllSortedAsync("orderKey"));
                    break;
                case PRODUCT:
                    RealmQuery<SyncEntry> productQuery = realm.where(SyncEntry.class).in(
                            "realmId",
                            realmIds.toArray(new String[realmIds.size()])
                    );
                    itemCount += productQuery.count();
                    sections.add(productQuery.findAllSortedAsync("orderKey"));
                    break;
                case TRADEMARK:
                    RealmQuery<Trademark> trademarkQuery = realm.where(Trademark.class).in(
                            "realmId",
                            realmIds.toArray(new String[realmIds.size()])
                    );
                    itemCount += trademarkQuery.count();
                    sections.add(trademarkQuery.findAllSortedAsync("orderKey"));
                    break;
                case NEWS_ITEM:
                    RealmQuery<EventRecord> newsQuery = realm.where(EventRecord.class).in(
                            "realmId",
                            realmIds.toArray(new String[realmIds.size()])
                    );
                    itemCount += newsQuery.count();
                    sections.add(newsQuery.findAllSortedAsync("orderKey"));
                    break;
            }
        }

        // The raw cast passes the list of typed results to the concatenated list, whose elements
        // reach the presenter's items through the callback.
        return new ConcatenatedRealmList((List) sections);
    }

    @Override
    public String getKey()
    {
        // Returns the empty-list notes text resource as the key.
        return AppUtils.getString(R.string.empty_list_notes_favorites);
    }

    @Override
    public int getPriority()
    {
        // Without loaded items, a load without listener computes the count
        if (items == null) {
            // Example: three matching exhibitors and two products leave itemCount at 5, which is
            // returned at once; items stays null until the callback fires.
            load(null, null);
            return itemCount;
        }
        // Once loaded, the concatenated list's size is the count.
        return items.size();
    }

    @Override
    public String getDisplayTitle()
    {
        // May trigger a full load through getPriority when items is still null.
        long count = getPriority();

        // A title T becomes "T (5)" for five items; with zero it is left unchanged.
        if (count > 0) {
            return super.getDisplayTitle() + " (" + count + ")";
        }

        return super.getDisplayTitle();
    }

    @Override
    public ItemCounter getCounter()
    {
        // Groups items into sections headed by TitleMapper's per-type titles, forcing section
        // headings.
        return ListUtils.sectionList(items, TitleMapper.getInstance(), ListUtils.SectionMode.FORCE_SECTIONS);
    }

    @Override
    public boolean isEmpty()
    {
        // Always reports non-empty, whatever items holds.
        return false;
    }
}
