/*
 * Shows every catalog entry, Group, Item and EventRecord bound to one person in one person
 * function, as a single concatenated list. PersonItemListBuilder sets the person and function ids.
 * refresh then opens one repository and one item handler per record class over the activity's two
 * realms. load starts four sorted async queries, and PersonItemListCallback stores the combined
 * result in items before handing it to the list engine. Clicks, view types and binding are
 * dispatched to the handlers by instanceof, so refresh must run before any of them, and close
 * releases the repositories that refresh opened.
 */
package de.elmenex.messeapp.core.favorites.person;

import android.view.View;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list.ConcatenatedRealmList;
import de.elmenex.messeapp.core.listitem.CategoryItemHandler;
import de.elmenex.messeapp.core.listitem.EventDateItemHandler;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler;
import de.elmenex.messeapp.core.listitem.NewsItemHandler;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static de.elmenex.messeapp.core.list.ListUtils.joinPath;

public class PersonItemList extends BaseListFragment<RealmObject> {

    private final static String logTag = PersonItemList.class.getSimpleName();

    /**
     * Every query matches this realmId under personBindings.person.
     */
    private String person;

    /**
     * Every query also matches this realmId under personBindings.personFunction, so both
     * conditions must hold.
     */
    private String personFunction;

    /**
     * The repositories are rebuilt by each refresh and closed by close.
     */
    private ExhibitorRepository matchRepository;

    private EventManager eventRepository;

    private EventDateManager eventDateRepository;

    private NewsItemRepository newsRepository;

    /**
     * There is one handler per supported record class, and the onItemClick, countOfType and
     * bindItem chains select a handler by type.
     */
    private ExhibitorItemHandler matchItemHandler;

    private CategoryItemHandler eventItemHandler;

    private EventDateItemHandler eventDateItemHandler;

    private NewsItemHandler newsItemHandler;

    @Inject
    PersonItemList(PageComponent component, SponsorBannerRepository core) {
        super(component, core);
    }

    /**
     * PersonItemListCallback writes this list before calling onLoaded. It stays null until the
     * first query result arrives, and getCounter reads its size.
     */
    List<RealmObject> items;

    void setPerson(String person) {
        this.person = person;
    }

    void setPersonFunction(String personFunction) {
        this.personFunction = personFunction;
    }

    @Override
    public void refresh() {
        // Both realms come from the hosting activity and are passed to every repository builder.
        Realm realm = getActivity().getRealm();
        Realm secondaryRealm = getActivity().getSecondaryRealm();
        matchRepository = ExhibitorRepository.builder()
                .realm(realm).secondaryRealm(secondaryRealm)
                .build();

        eventRepository = EventManager.builder()
                .realm(realm).secondaryRealm(secondaryRealm)
                .build();

        eventDateRepository = EventDateManager.builder()
                .realm(realm).secondaryRealm(secondaryRealm)
                .build();

        newsRepository = NewsItemRepository.builder()
                .realm(realm).secondaryRealm(secondaryRealm)
                .build();

        matchItemHandler = new ExhibitorItemHandler(fragmentContext, matchRepository);
        eventItemHandler = new CategoryItemHandler(fragmentContext);
        eventDateItemHandler = new EventDateItemHandler(fragmentContext, eventDateRepository);
        newsItemHandler = new NewsItemHandler(fragmentContext, newsRepository);
    }

    /**
     * This only works after refresh, because the repositories are created there.
     */
    @Override
    public void close() {
        matchRepository.close();
        eventRepository.close();
        eventDateRepository.close();
        newsRepository.close();
    }

    @Override protected String getRegistrationKey() {
        return null;
    }

    /**
     * A record of any other class is ignored here, whereas bindItem throws for the same case.
     */
    @Override
    public void onItemClick(View view, RealmObject Helper) {
        if (Helper instanceof CatalogEntry) {
            matchItemHandler.onClick(view, (CatalogEntry) Helper);
        } else if (Helper instanceof Group) {
            eventItemHandler.onClick(view, (Group) Helper);
        } else if (Helper instanceof Item) {
            eventDateItemHandler.onClick(view, (Item) Helper);
        } else if (Helper instanceof EventRecord) {
            newsItemHandler.onClick(view, (EventRecord) Helper);
        }
    }

    /**
     * Returns the handler's layout resource id as the type value. isAssignableFrom lets subclasses
     * of the four model classes map to the same layout.
     */
    @Override public int countOfType(Class<? extends RealmObject> itemClass) {
        if (CatalogEntry.class.isAssignableFrom(itemClass)) {
            return matchItemHandler.getLayoutResId();
        } else if (Group.class.isAssignableFrom(itemClass)) {
            return eventItemHandler.getLayoutResId();
        } else if (Item.class.isAssignableFrom(itemClass)) {
            return eventDateItemHandler.getLayoutResId();
        } else if (EventRecord.class.isAssignableFrom(itemClass)) {
            return newsItemHandler.getLayoutResId();
        } else {
            throw new IllegalArgumentException("unsupported item class: " + itemClass);
        }
    }

    @Override public void bindItem(View view, RealmObject Helper) {
        if (Helper instanceof CatalogEntry) {
            matchItemHandler.bindExhibitor(view, (CatalogEntry) Helper);
        } else if (Helper instanceof Group) {
            eventItemHandler.bindView(view, (Group) Helper);
        } else if (Helper instanceof Item) {
            eventDateItemHandler.bindView(view, (Item) Helper);
        } else if (Helper instanceof EventRecord) {
            newsItemHandler.bindView(view, (EventRecord) Helper);
        } else {
            throw new IllegalArgumentException("unsupported item class: " + Helper.getClass());
        }
    }

    /**
     * searchText does not affect the result, because the list is fixed by person and function.
     * Each call builds fresh queries and attaches a new listener.
     */
    @Override public void load(DataSource.ResultCallback<RealmObject> callback, String searchText) {
        buildQueries(getActivity().getRealm()).setListener(PersonItemListCallback.create(this, callback));
    }

    /**
     * The order of the add calls fixes the display order: catalog entries first, then groups,
     * items and records, each sorted by orderKey.
     */
    private ConcatenatedRealmList buildQueries(Realm realm) {
        // The list is raw because it holds results of four different model classes.
        List collections = new ArrayList<>();

        RealmQuery matches = realm.where(CatalogEntry.class)
                .equalTo(joinPath("personBindings","person", "realmId"), person)
                .equalTo(joinPath("personBindings","personFunction", "realmId"), personFunction);
        // findAllSortedAsync returns at once, and the results fill in later, which is when
        // ConcatenatedRealmList notifies its listener.
        collections.add(matches.findAllSortedAsync("orderKey"));

        RealmQuery events = realm.where(Group.class)
                .equalTo(joinPath("personBindings","person", "realmId"), person)
                .equalTo(joinPath("personBindings","personFunction", "realmId"), personFunction);
        collections.add(events.findAllSortedAsync("orderKey"));


        RealmQuery eventDates = realm.where(Item.class)
                .equalTo(joinPath("personBindings","person", "realmId"), person)
                .equalTo(joinPath("personBindings","personFunction", "realmId"), personFunction);
        collections.add(eventDates.findAllSortedAsync("orderKey"));


        RealmQuery news = realm.where(EventRecord.class)
                .equalTo(joinPath("personBindings","person", "realmId"), person)
                .equalTo(joinPath("personBindings","personFunction", "realmId"), personFunction);
        collections.add(news.findAllSortedAsync("orderKey"));

        return new ConcatenatedRealmList(collections);
    }

    /**
     * The counter is a fixed count of the last loaded items, so it is only valid after onChanged
     * has set items.
     */
    @Override public ItemCounter getCounter() {
        ItemCounter ic = new ItemCounter();
        ic.dynamic = false;
        ic.fixedCount = items.size();
        return ic;
    }

    /**
     * Returns false whatever was loaded.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
