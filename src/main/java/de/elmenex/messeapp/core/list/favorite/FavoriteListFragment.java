/*
 * Shows the user's favorite exhibitors and event dates as one sectioned list. load reads relation
 * records with a non-zero calendar lookup key from the secondary realm and splits their related
 * ids by content type. It then queries the main realm for the matching CatalogEntry and Item
 * objects, sorted by orderKey, and the sort mode picks which result sets go into a
 * ConcatenatedRealmList. Results come back through FavoriteItemCallback, which sets items and
 * notifies the caller. refresh must run before any click, bind, count or close call, because it
 * creates the repositories and handlers those methods use.
 */
package de.elmenex.messeapp.core.list.favorite;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.list.ConcatenatedRealmList;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.listitem.EventDateItemHandler;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.StringFormatter;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A list of the favorites in the calendar.
 */
public class  FavoriteListFragment extends BaseListFragment<RealmObject> {
    /**
     * ALL shows both result sets, exhibitors passed before event dates; EXHIBITOR and EVENT_DATE
     * each keep only one of the two.
     */
    public enum SortMode {
        ALL,
        EXHIBITOR,
        EVENT_DATE
    }
    private static final String TAG = FavoriteListFragment.class.getSimpleName();

    private ExhibitorRepository exhibitorQuery;
    private EventDateManager subEventQuery;
    private ExhibitorItemHandler exhibitorClickHandler;
    private EventDateItemHandler subEventClickHandler;
    /**
     * Set by the builder after construction; buildSortedResults switches on it, so a null value
     * would make that switch throw a NullPointerException.
     */
    private SortMode sortMode;

    /**
     * Package-private so FavoriteItemCallback can store each delivered list; it stays null until
     * the first delivery, and getPriority uses that to decide whether to start a load.
     */
    List<RealmObject> items;

    /**
     * Number of matching items of the shown types from the last query, used while items is
     * still null.
     */
    private int count;

    @Inject
    FavoriteListFragment(final PageComponent context, SponsorBannerRepository bannerProvider) {
        super(context, bannerProvider);
    }

    void setSortMode(final SortMode sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public void refresh() {
        // Each refresh creates new repositories from the activity's two realms and new handlers
        // around them; close only closes the repositories from the latest refresh.
        exhibitorQuery = ExhibitorRepository.builder().realm(getActivity().getRealm()).secondaryRealm(getActivity().getSecondaryRealm()).build();
        subEventQuery = EventDateManager.builder().realm(getActivity().getRealm()).secondaryRealm(getActivity().getSecondaryRealm()).build();
        exhibitorClickHandler = new ExhibitorItemHandler(fragmentContext, exhibitorQuery);
        subEventClickHandler = new EventDateItemHandler(fragmentContext, subEventQuery);
    }

    @Override
    public void close() {
        // Both repositories are null until refresh has run, so calling close first throws a
        // NullPointerException.
        exhibitorQuery.close();
        subEventQuery.close();
    }

    @Override
    protected String getRegistrationKey() {
        // The template is filled with a fixed content name; onSearch in the base class uses the
        // resulting key to track searches.
        return StringFormatter.format(AnalyticsTracker.TrackedPath.FAVORITE_LIST_TEMPLATE.toString(), "calendarEntry");
    }

    @Override
    public void onItemClick(View view, RealmObject obj) {
        // Objects of neither type are silently ignored here, whereas bindItem throws for them.
        if(obj instanceof CatalogEntry){
            exhibitorClickHandler.onClick(view, (CatalogEntry)obj);
        } else if (obj instanceof Item) {
            subEventClickHandler.onClick(view, (Item)obj);
        }
    }

    @Override
    public int countOfType(final Class<? extends RealmObject> type) {
        // isAssignableFrom also accepts subclasses of CatalogEntry and Item, not only the exact
        // classes.
        if (CatalogEntry.class.isAssignableFrom(type)) {
            return exhibitorClickHandler.getLayoutResId();
        } else if (Item.class.isAssignableFrom(type)) {
            return subEventClickHandler.getLayoutResId();
        } else {
            throw new IllegalArgumentException("unsupported item class: " + type);
        }
    }

    @Override
    public void bindItem(View view, RealmObject item) {
        if (item instanceof CatalogEntry) {
            exhibitorClickHandler.bindExhibitor(view, (CatalogEntry)item);
        } else if (item instanceof Item) {
            subEventClickHandler.bindView(view, (Item)item);
        } else {
            throw new IllegalArgumentException("unsupported item class: " + item.getClass());
        }
    }

    @Override
    public void load(final DataSource.ResultCallback<RealmObject> callback, final String filter) {
        // The favorites live as relation records in the secondary realm, while the exhibitors and
        // event dates themselves are queried in the main realm.
        Realm realm = getActivity().getRealm();
        // collect the ids of the favored exhibitors and event dates
        RealmResults<RelationRecord> relations = getActivity().getSecondaryRealm()
                .where(RelationRecord.class)
                .notEqualTo("calendarLookupKey", 0).findAll();

        final List<String> exhibitorIds = new ArrayList<>();
        final List<String> eventDateIds = new ArrayList<>();
        // Relations of any other content type are skipped. A duplicate id ends up in the id list
        // twice, but the in() query still matches each object once.
        for(RelationRecord relation:relations){
            if(UserContentType.EXHIBITOR==relation.getType()){
                exhibitorIds.add(relation.getRelatedEntityRealmId());
            } else if (UserContentType.EVENT_DATE==relation.getType()) {
                eventDateIds.add(relation.getRelatedEntityRealmId());
            }
        }
        // The list is not stored here; the listener fills items and calls the callback only when
        // the list reports a change.
        buildSortedResults(realm, exhibitorIds, eventDateIds).setListener(FavoriteItemCallback.of(this, callback));
    }

    private ConcatenatedRealmList buildSortedResults(final Realm realm, final List<String> exhibitorIds, final List<String> eventDateIds) {
        // Reset first. count sums only the types that the sort mode shows.
        count = 0;
        RealmResults<CatalogEntry> allExhibitors = null;
        RealmResults<Item> allEventDates = null;

        // With no favorite exhibitors the query is skipped and allExhibitors stays null, so
        // ConcatenatedRealmList receives null for that part.
        if (!exhibitorIds.isEmpty()) {
            final RealmQuery<CatalogEntry> catalog = realm.where(CatalogEntry.class).in("realmId", exhibitorIds.toArray(new String[exhibitorIds.size()]));
            // count() runs synchronously, so getPriority has a number before the async results
            // arrive. For example, 3 exhibitors and 2 event dates give a count of 5 for ALL, 3 for
            // EXHIBITOR and 2 for EVENT_DATE.
            if (sortMode != SortMode.EVENT_DATE) count += catalog.count();
            // Returns at once; the rows, in orderKey order, are filled in later by Realm.
            allExhibitors = catalog.findAllSortedAsync("orderKey");
        }
        if (!eventDateIds.isEmpty()) {
            final RealmQuery<Item> catalog = realm.where(Item.class).in("realmId", eventDateIds.toArray(new String[eventDateIds.size()]));
            if (sortMode != SortMode.EXHIBITOR) count += catalog.count();
            allEventDates = catalog.findAllSortedAsync("orderKey");
        }

        final ConcatenatedRealmList list;
        switch (sortMode) {
        case EXHIBITOR:
            list = new ConcatenatedRealmList(allExhibitors);
            break;
        case EVENT_DATE:
            list = new ConcatenatedRealmList(allEventDates);
            break;
        case ALL:
        // default shares the ALL branch, so any unlisted mode shows both sets.
        default:
            list = new ConcatenatedRealmList(allExhibitors, allEventDates);
        }
        return list;
    }

    @Override
    public ItemCounter getCounter(){
        // Groups the current items under the section titles that TitleFunction gives each object.
        return ListUtils.sectionList(items, TitleFunction.getInstance(), ListUtils.SectionMode.FORCE_SECTIONS);
    }

    @Override
    public int getPriority() {
        // not loaded yet: the query count is used until the list is delivered
        if (items == null) {
            // Starts a load with no callback, so only items is set once the list reports a change;
            // until then the synchronously computed count is returned. Each call made while items
            // is still null starts another load.
            load(null, null);
            return count;
        }
        return items.size();
    }

    @Override
    public String getDisplayTitle() {
        // Example: with 4 favorites the title becomes the base title followed by " (4)"; with 0 it
        // stays unchanged.
        final long size = getPriority();
        if (size > 0) return super.getDisplayTitle() + " (" + size + ")";
        return super.getDisplayTitle();
    }

    @Override
    public boolean isEmpty() {
        // Always non-empty, overriding the base class, which returns true.
        return false;
    }

}
