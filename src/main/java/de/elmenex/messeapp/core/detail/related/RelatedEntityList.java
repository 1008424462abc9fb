/*
 * Shows, as a fixed-length list, the items linked to one entity chosen by an id and a type. load
 * switches on the type, opens the matching repository in try-with-resources, looks up the entity
 * by id and hands its related links to the callback. The same list is kept in items so getCounter
 * can report its size. Clicks, row layout and binding all go to a DrilldownItemHandler created in
 * refresh. The id and type are set by RelatedEntityListBuilder before the list is handed out.
 */
package de.elmenex.messeapp.core.detail.related;

import android.view.View;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.listitem.DrilldownItemHandler;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.surveys.TrademarkQuery;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RelatedEntityList extends BaseListFragment<DataLink>
{
    private static final String TAG = RelatedEntityList.class.getSimpleName();
    private DrilldownItemHandler clickHandler;
    private String entityId;
    private EntityType entityType;
    /**
     * Filled by load and read by getCounter, so getCounter relies on a load having run first.
     */
    private List<DataLink> items;


    @Inject
    RelatedEntityList(PageComponent component, SponsorBannerRepository analytics)
    {
        super(component, analytics);
    }


    void setEntityId(String id)
    {
        entityId = id;
    }


    void setEntityType(EntityType value)
    {
        entityType = value;
    }


    /**
     * Only the click handler is created here. onItemClick, countOfType and bindItem all use it,
     * so they depend on refresh having run first.
     */
    @Override
    public void refresh()
    {
        clickHandler = new DrilldownItemHandler();
    }


    @Override
    public void close()
    {

    }


    @Override
    protected String getRegistrationKey()
    {
        return null;
    }


    @Override
    public void onItemClick(View view, DataLink element)
    {
        clickHandler.onClick(view, element);
    }


    @Override
    public int countOfType(Class<? extends DataLink> type)
    {
        // Answers with the handler's row layout resource id whatever type is asked for, so every
        // DataLink row uses that one layout.
        return clickHandler.getLayoutResId();
    }


    @Override
    public void bindItem(View view, DataLink element)
    {
        clickHandler.bindView(view, element);
    }


    @Override
    public void load(DataSource.ResultCallback<DataLink> callback, String query)
    {
        items = Collections.emptyList();

        // Each case opens a different repository, but every branch ends the same way: look up the
        // entity by entityId and return its related links.
        switch (entityType)
        {
            case EXHIBITOR:
                items = loadExhibitors();
                break;

            case EVENT:
                items = loadEvents();
                break;

            case EVENT_DATE:
                items = loadEventDates();
                break;

            case PRODUCT:
                items = loadProducts();
                break;

            case TRADEMARK:
                items = loadTrademarks();
                break;

            case NEWS_ITEM:
                items = loadNewsItems();
                break;
        }

        callback.onLoaded(items);
    }


    private List<DataLink> loadExhibitors()
    {
        // try-with-resources closes the repository when the method returns, after getRelatedItems
        // has produced the list; the other loaders follow the same pattern.
        try (ExhibitorRepository repository = ExhibitorRepository.builder().build())
        {
            return repository.getById(entityId).getRelatedItems();
        }
    }


    private List<DataLink> loadEvents()
    {
        try (EventManager manager = EventManager.builder().build())
        {
            return manager.getEvent(entityId).getRelatedItems();
        }
    }


    private List<DataLink> loadEventDates()
    {
        try (EventDateManager manager = EventDateManager.builder().build())
        {
            return manager.getEventDate(entityId).getRelatedItems();
        }
    }


    private List<DataLink> loadProducts()
    {
        try (ProductStore manager = ProductStore.builder().build())
        {
            return manager.getProduct(entityId).getRelatedItems();
        }
    }


    private List<DataLink> loadTrademarks()
    {
        try (TrademarkQuery query = TrademarkQuery.builder().build())
        {
            return query.find(entityId).getRelatedItems();
        }
    }


    private List<DataLink> loadNewsItems()
    {
        try (NewsItemRepository repository = NewsItemRepository.builder().build())
        {
            return repository.findItem(entityId).getRelatedItems();
        }
    }


    @Override
    public ItemCounter getCounter()
    {
        ItemCounter counter = new ItemCounter();
        // A non-dynamic counter makes the list engine use fixedCount; for example, three related
        // links loaded give fixedCount 3.
        counter.dynamic = false;
        counter.fixedCount = items.size();

        return counter;
    }


    @Override
    public boolean isEmpty()
    {
        return false;
    }


    /**
     * Selects which repository load queries; each of the six constants has exactly one case in
     * load.
     */
    public enum EntityType
    {
        EXHIBITOR,
        EVENT,
        EVENT_DATE,
        PRODUCT,
        TRADEMARK,
        NEWS_ITEM
    }
}
