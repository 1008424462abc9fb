/*
 * Writes downloaded update payloads into Realm inside one transaction and reports progress and
 * outcome over the default EventBus. A caller sets payloads, manager, mode and partial, then hands
 * the runner to Realm as transaction body and success and error callbacks. execute runs a fixed
 * step sequence for FULL or NEWS mode, with a check of the current thread's interrupt flag before
 * each step; a step throws UpdateException when its parser or updater returns false. finish
 * refreshes tables and flags cancellation, after which onSuccess starts the UpdateTask for a FULL
 * run and posts SUCCESS, while onError posts ERROR.
 */
package de.elmenex.messeapp.core.update.sync;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.model.update.UpdateFailure;
import de.elmenex.messeapp.core.model.update.UpdateProgress;
import de.elmenex.messeapp.core.realm.RealmTableRefresher;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.update.exception.UpdateException;
import de.elmenex.messeapp.core.update.flexnavi.FlexNaviUpdater;
import de.elmenex.messeapp.core.update.category.CategoryParser;
import de.elmenex.messeapp.core.update.customentity.CustomEntityParser;
import de.elmenex.messeapp.core.update.news.NewsSourceUpdater;
import de.elmenex.messeapp.core.update.news.NewsUpdater;
import de.elmenex.messeapp.core.update.news.RssNewsParser;
import de.elmenex.messeapp.core.update.event.EventParser;
import de.elmenex.messeapp.core.update.exhibitor.ExhibitorParser;
import de.elmenex.messeapp.core.update.hallparser.HallStandParser;
import de.elmenex.messeapp.core.update.parsers.VimeoPlaylistParser;
import de.elmenex.messeapp.core.update.parsers.YoutubePlaylistParser;
import de.elmenex.messeapp.core.update.personparser.PersonFunctionParser;
import de.elmenex.messeapp.core.update.personparser.PersonParser;
import de.elmenex.messeapp.core.update.product.ProductParser;
import de.elmenex.messeapp.core.update.routing.RoutingUpdater;
import de.elmenex.messeapp.core.update.sponsor.SponsorParser;
import de.elmenex.messeapp.core.update.sync.download.UpdateTask;
import de.elmenex.messeapp.core.update.sync.download.WebserviceEntry;
import de.elmenex.messeapp.core.update.sync.download.WebserviceType;
import de.elmenex.messeapp.core.update.parser.trademark.TrademarkParser;
import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Excecutes the data persistance steps
 */
public class UpdateRunner implements Realm.Transaction, Realm.Transaction.OnSuccess, Realm.Transaction.OnError {

    /**
     * Downloaded entries keyed by webservice type; a step whose type has no key is skipped, while
     * navigation, routing, news sources and news items run without reading it. Must be set before
     * execute, since both modes call containsKey on it.
     */
    private Map<WebserviceType, WebserviceEntry> payloads;
    /**
     * Passed to the UpdateTask in runFullUpdate only; a NEWS run never hands it over.
     */
    private UpdateManager manager;
    /**
     * Selects the step sequence; execute, finish and onSuccess act on it, so it must be set before
     * execute, as a switch on a null enum throws NullPointerException.
     */
    private UpdateManager.UpdateType mode;
    /**
     * Forwarded to UpdateTask.setSuppressProgress, during a full run only.
     */
    private boolean partial;
    /**
     * Set only by finish, which runs only when no step threw, so a failed run leaves it false.
     */
    private boolean finished;
    /**
     * Set in finish when the thread was interrupted; onSuccess reads it to skip starting the task
     * and posting SUCCESS, because finish has already posted CANCELED.
     */
    private boolean cancelled;

    /**
     * Configured during a full run and started later from onSuccess.
     */
    private UpdateTask updateState;

    @Inject
    UpdateRunner(UpdateTask updateState) {
        this.updateState = updateState;
    }

    /**
     * Sets the payload entries per webservice type
     *
     * @param payloads
     */
    void setPayloads(Map<WebserviceType, WebserviceEntry> payloads) {
        this.payloads = payloads;
    }

    /**
     * Sets the manager instance
     *
     * @param manager
     */
    void setManager(UpdateManager manager) {
        this.manager = manager;
    }

    /**
     * Sets the operating mode of the task
     *
     * @param mode
     */
    void setMode(UpdateManager.UpdateType mode) {
        this.mode = mode;
    }

    /**
     * Sets the flag that is handed to the update task to suppress progress
     *
     * @param partial
     */
    void setPartial(boolean partial) {
        this.partial = partial;
    }

    /**
     * Tells the caller whether the transaction body reached its end without an exception; an
     * interrupted run still counts as finished.
     */
    boolean isFinished() {
        return this.finished;
    }

    /**
     * Runs before the update steps
     */
    private void prepare() {
        switch (mode) {
            case FULL:
                break;
        }
    }

    /**
     * Last step of the transaction body: both modes refresh all tables through
     * RealmTableRefresher, then finished is set. If the interrupt flag is up, the run is marked
     * cancelled and a CANCELED event is posted while still inside the transaction.
     */
    private void finish() {
        switch (mode) {
            case FULL:
                RealmTableRefresher.refreshAll();
                break;
            case NEWS:
                RealmTableRefresher.refreshAll();
                break;
        }
        finished = true;

        // Thread.isInterrupted does not clear the flag, so an interrupt seen by any step guard is
        // still visible here.
        if (isCancelled()) {
            cancelled = true;
            UpdateFailure event = new UpdateFailure();
            event.step = UpdateResult.CANCELED;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Realm transaction body: prepare, the mode's step sequence, then finish. An UpdateException
     * from a step leaves this method before finish, so finished stays false and no CANCELED event
     * is posted; a mode other than FULL or NEWS runs no steps but still reaches finish.
     */
    @Override
    public void execute(Realm realm) {

        prepare();

        switch (mode) {
            case FULL:
                runFullUpdate(realm);
                break;

            case NEWS:
                runNewsUpdate(realm);
                break;
        }

        finish();
    }

    /**
     * Runs the update for all content
     *
     * @param realm
     */
    private void runFullUpdate(Realm realm) {
        // The check before each step only skips the steps that follow; a step already running is
        // not stopped by it.
        if (!isCancelled()) parseNavigation(realm);
        if (!isCancelled()) parseSponsors(realm);

        // The task is configured here, inside the transaction, and started in onSuccess; a NEWS
        // run never configures it, and onSuccess starts it only for FULL.
        updateState.setSuppressProgress(partial);
        updateState.setManager(manager);

        // Eight category lists share parseCategoryList, each pairing a webservice key with the
        // category kind and content type handed to the parser, plus the progress text id. All of
        // them are stored before halls, products, exhibitors, news and events.
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.CATEGORIES, CategoryType.EXHIBITOR, ContentType.EXHIBITOR_CATEGORY, R.string.progress_update_exhibitor_categories);
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.EVENT_CATEGORIES, CategoryType.EVENT, ContentType.EVENT_CATEGORY, R.string.progress_update_EventCategorys);
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.EVENTDATE_CATEGORIES, CategoryType.EVENTDATE, ContentType.EVENT_DATE_CATEGORY, R.string.progress_update_SubeventCategorys);
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.PRODUCT_CATEGORIES, CategoryType.PRODUCT, ContentType.PRODUCT_CATEGORY, R.string.progress_update_product_categories);
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.TRADEMARK_CATEGORIES, CategoryType.TRADEMARK, ContentType.TRADEMARK_CATEGORY, R.string.progress_update_trademark_categories);
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.NEWS_CATEGORIES, CategoryType.NEWS, ContentType.NEWS_CATEGORY, R.string.progress_update_exhibitor_news_categories);
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.CUSTOM_ENTITY_CATEGORIES, CategoryType.CUSTOM_ENTITY, ContentType.CUSTOM_ENTITY_CATEGORY, R.string.progress_update_specialFairItemCategorys);
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.MATCH_CATEGORIES, CategoryType.MATCH, ContentType.MATCH_CATEGORY, R.string.progress_update_MatchCategories);
        if (!isCancelled()) parseHalls(realm);
        // Routing runs on every full update, with or without a HALLS payload.
        if (!isCancelled()) parseRouting(realm);
        if (!isCancelled()) parseProducts(realm);
        if (!isCancelled()) parseTrademarks(realm);
        if (!isCancelled()) parsePersons(realm);
        if (!isCancelled()) parsePersonFunctions(realm);
        if (!isCancelled()) parseExhibitors(realm);
        // News sources are stored before news items because parseNewsItems reads the NewsSource
        // rows from this same Realm to choose which feeds to import.
        if (!isCancelled()) parseNewsSources(realm);
        if (!isCancelled()) parseNewsItems(realm);
        if (!isCancelled()) parseEvents(realm);
        if (!isCancelled()) parseCustomEntities(realm);
    }

    /**
     * Runs the update for news types
     *
     * @param realm
     */
    private void runNewsUpdate(Realm realm) {
        // Repeats the full run's news-related steps in the same relative order, leaving out
        // navigation, sponsors, the other catalogs and the UpdateTask setup.
        if (!isCancelled()) parseCategoryList(realm, WebserviceType.NEWS_CATEGORIES, CategoryType.NEWS, ContentType.NEWS_CATEGORY, R.string.progress_update_exhibitor_news_categories);
        if (!isCancelled()) parsePersons(realm);
        if (!isCancelled()) parsePersonFunctions(realm);
        if (!isCancelled()) parseNewsSources(realm);
        if (!isCancelled()) parseNewsItems(realm);
    }

    /**
     * Updates the flexible navigation
     *
     * @param realm
     */
    private void parseNavigation(Realm realm) {
        // Unlike most steps this one does not consult payloads; FlexNaviUpdater is given only the
        // realm, and a false result aborts the transaction.
        postProgress(R.string.progress_update_flexible_navigation);
        FlexNaviUpdater flexNaviUpdater = new FlexNaviUpdater(realm);
        if (!flexNaviUpdater.update()) {
            throw new UpdateException("parse navigation failed");
        }
    }

    /**
     * Parses the sponsor list
     *
     * @param realm
     */
    private void parseSponsors(Realm realm) {
        // A missing SPONSORS payload skips the step silently; a false result from the parser
        // throws and aborts the whole transaction.
        if (payloads.containsKey(WebserviceType.SPONSORS)) {
            postProgress(R.string.progress_update_sponsors);
            if (!SponsorParser.parseFile(payloads.get(WebserviceType.SPONSORS).filePath, realm)) {
                throw new UpdateException("parse sponsors failed");
            }
        }
    }

    /**
     * Parses a list of categories
     *
     * @param realm
     * @param updateType
     * @param categoryType
     * @param contentType
     * @param progressString
     */
    private void parseCategoryList(Realm realm, WebserviceType updateType, CategoryType categoryType, ContentType contentType, int progressString) {
        // Parses the file for updateType with the given category and content type; the error
        // message holds the webservice type's string form, so a failed import of NEWS_CATEGORIES
        // names that type.
        if (payloads.containsKey(updateType)) {
            WebserviceEntry entry = payloads.get(updateType);
            postProgress(progressString);
            if (!CategoryParser.parseFile(entry.filePath, categoryType, contentType, realm)) {
                throw new UpdateException("parse " + updateType + " failed");
            }
        }
    }

    /**
     * Parses the exhibitors list
     *
     * @param realm
     */
    private void parseExhibitors(Realm realm) {
        if (payloads.containsKey(WebserviceType.EXHIBITORS)) {
            postProgress(R.string.progress_update_exhibitors);
            if (!ExhibitorParser.importExhibitorsFile(payloads.get(WebserviceType.EXHIBITORS).filePath, realm)) {
                throw new UpdateException("parse exhibitors failed");
            }
        }
    }

    /**
     * Parses the products list
     *
     * @param realm
     */
    private void parseProducts(Realm realm) {
        if (payloads.containsKey(WebserviceType.PRODUCTS)) {
            postProgress(R.string.progress_update_products);
            if (!ProductParser.importFromFile(payloads.get(WebserviceType.PRODUCTS).filePath, realm)) {
                throw new UpdateException("parse products failed");
            }
        }
    }

    /**
     * Parses the trademarks list
     *
     * @param realm
     */
    private void parseTrademarks(Realm realm) {
        if (payloads.containsKey(WebserviceType.TRADEMARKS)) {
            postProgress(R.string.progress_update_trademarks);
            if (!TrademarkParser.parseFile(payloads.get(WebserviceType.TRADEMARKS).filePath, realm)) {
                throw new UpdateException("parse trademarks failed");
            }
        }
    }

    /**
     * Parses the persons list
     *
     * @param realm
     */
    private void parsePersons(Realm realm) {
        if (payloads.containsKey(WebserviceType.PERSONS)) {
            postProgress(R.string.progress_update_persons);
            if (!PersonParser.parseFile(payloads.get(WebserviceType.PERSONS).filePath, realm)) {
                throw new UpdateException("parse persons failed");
            }
        }
    }

    /**
     * Parses the functions list
     *
     * @param realm
     */
    private void parsePersonFunctions(Realm realm) {
        if (payloads.containsKey(WebserviceType.PERSON_FUNCTIONS)) {
            postProgress(R.string.progress_update_person_functions);
            if (!PersonFunctionParser.parseFile(payloads.get(WebserviceType.PERSON_FUNCTIONS).filePath, realm)) {
                throw new UpdateException("parse person functions failed");
            }
        }
    }

    /**
     * Parses the halls list and their stands
     *
     * @param realm
     */
    private void parseHalls(Realm realm) {
        if (payloads.containsKey(WebserviceType.HALLS)) {
            postProgress(R.string.progress_update_hallsAndStand);
            if (!HallStandParser.parseFile(payloads.get(WebserviceType.HALLS).filePath, realm)) {
                throw new UpdateException("parse halls and stands failed");
            }
        }
    }

    /**
     * Parses routing data
     *
     * @param realm
     */
    private void parseRouting(Realm realm) {
        postProgress(R.string.progress_update_hallsAndStand);
        // Constructed with only the realm, like FlexNaviUpdater; no payload is looked up.
        RoutingUpdater updater = new RoutingUpdater(realm);
        if (!updater.update()) {
            throw new UpdateException("parse routing failed");
        }
    }

    /**
     * Parses the events list
     *
     * @param realm
     */
    private void parseEvents(Realm realm) {
        if (payloads.containsKey(WebserviceType.EVENTS)) {
            postProgress(R.string.progress_update_events);
            if (!EventParser.importFile(payloads.get(WebserviceType.EVENTS).filePath, realm)) {
                throw new UpdateException("parse events failed");
            }
        }
    }

    /**
     * Parses the custom entity list
     *
     * @param realm
     */
    private void parseCustomEntities(Realm realm) {
        if (payloads.containsKey(WebserviceType.CUSTOM_ENTITIES)) {
            postProgress(R.string.progress_update_customEntities);
            if (!CustomEntityParser.importFile(payloads.get(WebserviceType.CUSTOM_ENTITIES).filePath, realm)) {
                throw new UpdateException("parse custom entities failed");
            }
        }
    }

    /**
     * Parses a list of news sources
     *
     * @param realm
     */
    private void parseNewsSources(Realm realm) {
        // Runs whether or not payloads hold anything; a false result aborts the transaction before
        // any news item is imported.
        postProgress(R.string.progress_update_rssnews);
        NewsSourceUpdater newsSourceUpdater = new NewsSourceUpdater(realm);
        if (!newsSourceUpdater.update()) {
            throw new UpdateException("parse news sources failed");
        }
    }

    /**
     * Parses a list of news items
     *
     * @param realm
     */
    private void parseNewsItems(Realm realm) {
        postProgress(R.string.progress_update_rssnews);
        // Every NewsSource row in the realm is handled; a type with no matching case is passed
        // over.
        final RealmResults<NewsSource> sources = realm.where(NewsSource.class).findAll();
        for (NewsSource newsSource : sources) {
            switch (newsSource.getType()) {
                case YOUTUBE:
                    // The Youtube, Vimeo and RSS importers receive the source itself, and their
                    // failure messages carry its URL.
                    if (!YoutubePlaylistParser.importPlaylist(realm, newsSource)) {
                        throw new UpdateException("parse youtube news failed, source: " + newsSource.getUrl());
                    }
                    break;

                case VIMEO:
                    if (!VimeoPlaylistParser.importPlaylist(realm, newsSource)) {
                        throw new UpdateException("parse vimeo news failed, source: " + newsSource.getUrl());
                    }
                    break;

                case NATIVE:
                    // NewsUpdater receives only the realm, so it runs once for each NATIVE source
                    // in the list.
                    NewsUpdater newsUpdater = new NewsUpdater(realm);
                    if (!newsUpdater.update()) {
                        throw new UpdateException("parse native news failed");
                    }
                    break;

                case RSS:
                    if (!RssNewsParser.importFeed(realm, newsSource)) {
                        throw new UpdateException("parse rss news failed, source: " + newsSource.getUrl());
                    }
                    break;
            }
        }

        // News stored without a record get an unread one (the new news the news alarm announces);
        // on the first load only those of the last maxRecentItems days, older ones count as read.
        final NewsItemRepository newsItems = NewsItemRepository.builder().realm(realm).build();
        // True when the cache realm holds no NEWS_ITEM relation record at all.
        final boolean firstLoad = newsItems.getCacheRealm().where(RelationRecord.class).equalTo("typeString", UserContentType.NEWS_ITEM.name()).count() == 0;
        // Now minus maxRecentItems days; with 7 that is 604,800,000 ms back, so on a first load an
        // item dated 10 days ago is marked read, one dated 3 days ago stays unread, and one with
        // no date stays unread as well.
        final Date recent = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(AppConfig.getCurrent().maxRecentItems));
        // Records are written in the cache realm's own transaction, while items are read through
        // the outer transaction's realm, so rows imported earlier in this run are included.
        newsItems.getCacheRealm().executeTransaction(userRealm -> {
            for (EventRecord item : realm.where(EventRecord.class).findAll()) {
                RelationRecord record = newsItems.getCacheEntry(item);
                if (firstLoad) record.setRead(item.getDate() != null && item.getDate().before(recent));
            }
        });
        newsItems.close();
    }

    @Override
    public void onSuccess() {
        // The files and sponsor images are fetched after the transaction (full update only, not
        // after a cancel). The task is started before the result is posted, so the manager waits
        // for the downloads too.
        if (cancelled) {
            return;
        }
        if (mode == UpdateManager.UpdateType.FULL) {
            updateState.start();
        }

        // SUCCESS travels in an UpdateFailure event, the same type used for ERROR and CANCELED;
        // subscribers tell them apart by step.
        UpdateFailure event = new UpdateFailure();
        event.step = UpdateResult.SUCCESS;
        EventBus.getDefault().post(event);
    }

    /**
     * Realm calls this when the transaction failed, for example after a step threw
     * UpdateException; the throwable goes to subscribers and the UpdateTask is not started.
     */
    @Override
    public void onError(final Throwable error) {
        UpdateFailure event = new UpdateFailure();
        event.step = UpdateResult.ERROR;
        event.error = error;
        EventBus.getDefault().post(event);
    }

    /**
     * Cancellation is the interrupt flag of the thread running the transaction; it is only read,
     * never cleared, so every later check sees the same value.
     */
    private boolean isCancelled() {
        return Thread.currentThread().isInterrupted();
    }

    /**
     * Posts the string resource id of the current step, not a percentage.
     */
    private void postProgress(int resId) {
        UpdateProgress event = new UpdateProgress();
        event.progress = resId;
        EventBus.getDefault().post(event);
    }
}
