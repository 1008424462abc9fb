/*
 * Downloads the news feed through jsonS3Webservice and mirrors it into Realm as EventRecords,
 * together with their category bindings, images, links, persons, tags and exhibitor. update drives
 * the whole run. It flags the records of the six content-typed helpers as unconfirmed, saves every
 * feed item with its child records, lets those helpers handle whatever stayed unconfirmed, and
 * finally closes all ten helpers. All helpers are built on the one Realm given to the constructor.
 * The two injected fields are requested from the app component before the constructor returns.
 */
package de.elmenex.messeapp.core.update.news;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.info.ImageRepository;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.jobs.DataLinkManager;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonFunctionRepository;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.rooms.TagStore;
import de.elmenex.messeapp.core.update.json.CategoryRefJson;
import de.elmenex.messeapp.core.update.json.ImageJson;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;
import de.elmenex.messeapp.core.update.json.LinkJson;
import de.elmenex.messeapp.core.update.json.NewsItemJson;
import de.elmenex.messeapp.core.update.json.NewsWebserviceResponse;
import de.elmenex.messeapp.core.update.json.PersonJson;
import de.elmenex.messeapp.core.update.json.TagJson;

import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmList;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class NewsUpdater {

    /**
     * The simple class name, used as the tag of every log line written here.
     */
    private final String logTag;
    /**
     * The six helpers built with ContentType.NEWS are the ones that markUnchanged and
     * commitChanges work on. The four built from the realm alone, further down, only resolve
     * references found in the feed.
     */
    private final NewsItemRepository newsItemHelper;
    private final CategoryBindingManager categoryBindingHelper;
    private final PersonRepository personBindingHelper;
    private final ImageRepository imageHelper;
    private final DataLinkManager linkHelper;
    private final TagStore tagHelper;
    private final CategoryManager categoryHelper;
    /**
     * savePersons looks this up with each person's idRef; a hit is a Company, which becomes that
     * person's company.
     */
    private final CompanyRepository personHelper;
    private final PersonFunctionRepository personFunctionHelper;
    private final ExhibitorRepository exhibitorHelper;
    /**
     * Public so the injector can assign it. It is null until the injection requested at the end of
     * the constructor has run, and update calls it first.
     */
    @Inject
    public @NotNull JsonS3Webservice jsonS3Webservice;
    @Inject
    public @NotNull NewsSource nativeNewsSource;

    /**
     * Every helper works on the given realm, so they all see the same data. closeHelpers closes
     * the helpers but not the realm.
     */
    public NewsUpdater(@NotNull Realm realm) {
        logTag = NewsUpdater.class.getSimpleName();
        newsItemHelper = NewsItemRepository.builder().contentType(ContentType.NEWS).realm(realm).build();
        categoryBindingHelper = CategoryBindingManager.builder().contentType(ContentType.NEWS).realm(realm).build();
        personBindingHelper = PersonRepository.builder().contentType(ContentType.NEWS).realm(realm).build();
        imageHelper = ImageRepository.builder().contentType(ContentType.NEWS).realm(realm).build();
        linkHelper = DataLinkManager.builder().contentType(ContentType.NEWS).realm(realm).build();
        tagHelper = TagStore.builder().contentType(ContentType.NEWS).realm(realm).build();
        categoryHelper = CategoryManager.builder().realm(realm).build();
        personHelper = CompanyRepository.builder().realm(realm).build();
        personFunctionHelper = PersonFunctionRepository.builder().realm(realm).build();
        exhibitorHelper = ExhibitorRepository.builder().realm(realm).build();

        // Injection runs last, after every helper exists. It supplies the webservice that update
        // calls and the source set on each saved record.
        AppContext.getAppComponent().inject(this);
    }

    /**
     * Returns true for a 403, or when a response body was fully saved. Returns false for a missing
     * body or any thrown error; the error is logged, not propagated. The helpers are closed on
     * every path.
     */
    public boolean update() {
        // Starts false, so a thrown error, a missing body or a failing close all leave a false
        // result.
        boolean succeeded = false;
        try {
            // Retrofit's execute blocks the calling thread until the response arrives. Network
            // failures throw and end in the catch below.
            Response<NewsWebserviceResponse> response = jsonS3Webservice.news().execute();
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                // a forbidden response counts as success
                succeeded = true;
            }
            else {
                // Retrofit gives a null body for responses outside 2xx, so any other error code
                // ends here with nothing saved and a false result.
                NewsWebserviceResponse data = response.body();
                if (data != null) {
                    // Order matters: flag every news record unconfirmed, save the feed's items,
                    // then let each helper deal with what is still unconfirmed. If saving throws
                    // partway, commitChanges is skipped and update returns false.
                    markUnchanged();
                    saveNewsItems(data.getNewsItems());
                    commitChanges();
                    succeeded = true;
                }
            }
        }
        catch (Throwable e) {
            // Catching Throwable turns every failure, errors included, into a logged false result.
            Log.e(logTag, "failed", e);
        }
        finally {
            try {
                // Runs on every path. A failure while closing overrides an earlier success.
                closeHelpers();
            }
            catch (Throwable e) {
                Log.e(logTag, "failed", e);
                succeeded = false;
            }
        }
        return succeeded;
    }

    /**
     * Each feed item becomes a new EventRecord, and its child records are attached before the
     * record itself is saved. A null list makes the loop throw, which update reports as false.
     */
    private void saveNewsItems(ArrayList<NewsItemJson> newsItems) {
        for (NewsItemJson item : newsItems) {
            EventRecord newsItem = new EventRecord();
            //noinspection ConstantConditions
            newsItem.setSource(nativeNewsSource);
            // The feed's name becomes the guid.
            newsItem.setGuid(item.getName());
            newsItem.setTitle(item.getTitle());
            newsItem.setSortKey(RealmCategoryHelper.toIndexLetter(item.getTitle()));
            newsItem.setType(item.getType());
            newsItem.setDescription(item.getDescription());
            newsItem.setLink(item.getLink());
            newsItem.setActive(item.isActive());
            newsItem.setImageUrl(item.getImageUrl());

            saveCategories(newsItem, item.getCategories());
            saveImages(newsItem, item.getImages());
            saveLinks(newsItem, item.getLinks());
            savePersons(newsItem, item.getPersons());
            saveTags(newsItem, item.getTags());
            saveExhibitor(newsItem, item.getExhibitorId());

            // Saved last, after every child list has been stored by its own helper.
            newsItemHelper.saveItem(newsItem);
        }
    }

    /**
     * Each reference is resolved to a news category. Unknown ids are logged and skipped, so an
     * item may end up with fewer bindings than the feed lists. A null list still sets an empty
     * binding list on the record.
     */
    private void saveCategories(EventRecord newsItem, ArrayList<CategoryRefJson> categories) {
        RealmList<CategoryBinding> bindingRecords = new RealmList<>();
        if (categories != null) {
            for (CategoryRefJson catRef : categories) {
                // The predicate passes only categories whose type is NEWS.
                Category category = categoryHelper.findCategory(catRef.getIdRef(), NewsCategoryPredicate.INSTANCE);
                if (category == null) {
                    Log.w(logTag, "unknown category for news item '" + newsItem.getName() + "', category: " + catRef.getIdRef());
                    continue;
                }
                CategoryBinding binding = new CategoryBinding();
                binding.setCategory(category);
                // Bindings are keyed by the item's id (the feed's name).
                binding.setEntityId(newsItem.getId());
                bindingRecords.add(binding);
            }
        }
        newsItem.setCategories(bindingRecords);
        // The bindings are stored through their own helper as well as attached to the record.
        categoryBindingHelper.saveBindings(bindingRecords);
    }

    /**
     * Stateless, so the single shared INSTANCE serves every lookup. Calling equals on the constant
     * means a category with a null type does not throw; it simply fails the test.
     */
    static final class NewsCategoryPredicate<T> implements Predicate<Category> {

        public static final NewsCategoryPredicate INSTANCE = new NewsCategoryPredicate<>();

        @Override
        public final boolean test(@NotNull Category c) {
            return CategoryType.NEWS.equals(c.getCategoryType());
        }

    }

    /**
     * Creates one image record per feed entry. The feed's url is stored as the file name rather
     * than as the image url.
     */
    private void saveImages(EventRecord newsItem, ArrayList<ImageJson> images) {
        RealmList<Image> imageRecords = new RealmList<>();
        if (images != null) {
            for (ImageJson json : images) {
                Image image = new Image();
                image.setImageUrl("");
                image.setFileName(json.getUrl());
                imageRecords.add(image);
            }
        }
        newsItem.setImages(imageRecords);
        imageHelper.saveInTransaction(imageRecords);
    }

    /**
     * Creates one link record per feed entry: the title goes into key part one, the type into part
     * two and the target into part three.
     */
    private void saveLinks(EventRecord newsItem, ArrayList<LinkJson> links) {
        RealmList<DataLink> linkRecords = new RealmList<>();
        if (links != null) {
            for (LinkJson json : links) {
                DataLink link = new DataLink();
                link.setKeyPartTwo(json.getType());
                link.setKeyPartOne(json.getTitle());
                link.setKeyPartThree(json.getTarget());
                linkRecords.add(link);
            }
        }
        newsItem.setLinks(linkRecords);
        linkHelper.saveAll(linkRecords);
    }

    /**
     * Each idRef is looked up as a Company; an unknown one is logged and the entry skipped. The
     * function comes from personFunctionHelper, looked up with functionIdRef.
     */
    private void savePersons(EventRecord newsItem, ArrayList<PersonJson> persons) {
        RealmList<Person> personRecords = new RealmList<>();
        if (persons != null) {
            for (PersonJson json : persons) {
                Person person = new Person();
                Company company = personHelper.findById(json.getIdRef());
                if (company == null) {
                    Log.w(logTag, "unknown person for news item '" + newsItem.getName() + "', person: " + json.getIdRef());
                    continue;
                }
                person.setCompany(company);
                person.setFunction(personFunctionHelper.getPersonFunction(json.getFunctionIdRef()));
                personRecords.add(person);
            }
        }
        newsItem.setPersons(personRecords);
        personBindingHelper.savePersons(personRecords);
    }

    /**
     * A null id leaves the record without an exhibitor. An unknown id is only logged, and the item
     * is still saved.
     */
    private void saveExhibitor(EventRecord newsItem, String exhibitorId) {
        if (exhibitorId != null) {
            CatalogEntry exhibitor = exhibitorHelper.getById(exhibitorId);
            if (exhibitor == null) {
                Log.w(logTag, "unknown person for news item '" + newsItem.getName() + "', exhibitor: " + exhibitorId);
            }
            else {
                newsItem.setExhibitor(exhibitor);
            }
        }
    }

    /**
     * Creates one tag record per entry, carrying only the tag name.
     */
    private void saveTags(EventRecord newsItem, ArrayList<TagJson> tags) {
        RealmList<Tag> tagRecords = new RealmList<>();
        if (tags != null) {
            for (TagJson json : tags) {
                Tag tag = new Tag();
                tag.setName(json.getTagName());
                tagRecords.add(tag);
            }
        }
        newsItem.setTags(tagRecords);
        tagHelper.saveAll(tagRecords);
    }

    /**
     * Clears the confirmed flag on the records of all six content-typed helpers. The helpers give
     * this step different names, such as setConfirmed and confirmAll.
     */
    private void markUnchanged() {
        newsItemHelper.setAllConfirmed(false);
        categoryBindingHelper.setAllConfirmed(false);
        personBindingHelper.setConfirmed(false);
        imageHelper.setAllConfirmed(false);
        linkHelper.confirmAll(false);
        tagHelper.setAllConfirmed(false);
    }

    /**
     * Covers the same six helpers as markUnchanged, so every kind of record flagged there is
     * handled here as well.
     */
    private void commitChanges() {
        newsItemHelper.handleAllUnconfirmed();
        categoryBindingHelper.handleAllUnconfirmedData();
        personBindingHelper.handleAllUnconfirmedData();
        imageHelper.handleAllUnconfirmedData();
        linkHelper.handleAllUnconfirmedData();
        tagHelper.handleAllUnconfirmedData();
    }

    /**
     * Closes all ten helpers in sequence. If one close throws, the helpers after it are not closed
     * by this call, and update returns false.
     */
    private void closeHelpers() {
        newsItemHelper.close();
        categoryHelper.close();
        categoryBindingHelper.close();
        personBindingHelper.close();
        imageHelper.close();
        linkHelper.close();
        personHelper.close();
        personFunctionHelper.close();
        exhibitorHelper.close();
        tagHelper.close();
    }

}
