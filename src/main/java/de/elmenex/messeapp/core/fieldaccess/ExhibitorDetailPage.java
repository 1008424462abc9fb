/*
 * Backs the detail screen of one exhibitor. loadExhibitor loads the CatalogEntry into the
 * inherited entity field, and presenters then ask getFieldReader or getFieldWriter for an accessor
 * chosen by their key enum class. Every factory is handed this page, and each static get…Field or
 * set…Field method switches over one key enum. Entity-level values come from the CatalogEntry.
 * Favorite status, notes and lookup keys live on the RelationRecord reached through realmQuery,
 * which is built in the constructor and closed in unregister. Share clicks arrive as ClientHolder
 * events posted through EventBus.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.detailpage.AddressBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.BoothBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListBlock;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.DetailPageFragment;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.ListItemPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.NewsListBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.ProductBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.SocialMediaPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.TrademarkListBlock;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.detail.related.RelatedEntityList;
import de.elmenex.messeapp.core.model.ClientHolder;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.common.data.model.ContactEntry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail page for one exhibitor (CatalogEntry). It maps each presenter's key enum to a reader or
 * writer object that pulls values from the loaded entity or its RelationRecord.
 */
public class ExhibitorDetailPage extends DetailPageBase<CatalogEntry> {

    /**
     * Source of the list queries (persons, categories, products, trademarks, links, news items)
     * that the readers build from the exhibitor id on each call. It is package-private so the
     * accessor classes in this package can reach it.
     */
    PageComponent dataSource;

    /**
     * Package-private handle. getRefOf yields the RelationRecord of the current entity, and
     * getRefRealm yields the realm that record is saved into.
     */
    ExhibitorRepository realmQuery;

    /**
     * Injected. The superclass constructor has already finished when this body runs, so
     * realmConfig and realmDetails hold whatever values it assigned to them.
     */
    @Inject
    ExhibitorDetailPage(PageComponent dataSource) {
        this.dataSource = dataSource;
        // Built from the base class's realmConfig and realmDetails. Every favorite, notes and
        // lookup-key access below goes through this query, and it is closed again in unregister.
        this.realmQuery = ExhibitorRepository.builder()
                .realm(this.realmConfig)
                .secondaryRealm(this.realmDetails)
                .build();
    }

    @Override
    protected void unregister() {
        // The base teardown runs first, while the query is still open. The query is closed last.
        super.unregister();
        realmQuery.close();
    }

    void loadExhibitor(final String id) {
        // setTitle reads entity, so it must come after loadEntity has filled entity for this id.
        super.loadEntity(CatalogEntry.class, id);
        setTitle(entity.getName());
    }

    void setScrollToNewsEntry(int entryOrd) {
        // Stores the ordinal in the page extras under scrollToNewsEntryOrd. A second call
        // overwrites the earlier value.
        getExtras().putInt("scrollToNewsEntryOrd", entryOrd);
    }

    @Override
    public Fragment createFragment() {
        return new DetailPageFragment<>();
    }

    @Override
    protected String getRegistrationKey() {
        // Concatenates the tracked path text and the exhibitor id with no separator, which gives
        // each exhibitor its own key. It reads entity, so it needs a loaded exhibitor.
        return AnalyticsTracker.TrackedPath.EXHIBITOR_DETAILS.toString() + entity.getId();
    }

    @Override
    CategoryType getCategory() {
        return CategoryType.EXHIBITOR;
    }

    /**
     * Every subscribed page receives each ClientHolder event. The identity check (==, not equals)
     * lets only the page whose entity is that same object compose the mail.
     */
    @Subscribe
    public void onShareButtonClickedEvent(ClientHolder object) {
        if (object.getClient() == entity) {
            // Prefers websiteUrl and falls back to webUrl. When both are empty the string stays
            // empty, so #exurl is replaced by nothing.
            String urlForRecommendationMail = "";
            if (!AppUtils.isEmpty(entity.getWebsiteUrl())) {
                urlForRecommendationMail = entity.getWebsiteUrl();
            } else if (!AppUtils.isEmpty(entity.getWebUrl())) {
                urlForRecommendationMail = entity.getWebUrl();
            }

            String urlApp = AppUtils.getString(R.string.app_download_url);
            // The exhibitor name replaces #exname in both subject and body. The body also has
            // #exurl replaced by the chosen URL and #appurl by the app download string.
            String subject = AppUtils.getString(R.string.recommendation_mail_default_subject_exhibitor).replace("#exname", entity.getName());
            String body = AppUtils.getString(R.string.recommendation_mail_default_text_exhibitor)
                    .replace("#exname", entity.getName())
                    .replace("#exurl", urlForRecommendationMail)
                    .replace("#appurl", urlApp);

            MailComposer composer = new MailComposer();
            composer.setSubject(subject);
            composer.setText(body);
            composer.share();

            // Tracked only for the matching page, and only after share has been called.
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIALMEDIA_CHANNEL_LIST, "exhibitorDetails_optionButtonSocialMedia ", "exhibitor_" + entity.getName(), 0L);
        }
    }

    /**
     * Dispatches on the identity of the key enum class, and each call builds a new accessor bound
     * to this page and to valueClass. The unchecked conversion is needed because the factories
     * return raw getters. A key class missing from the chain throws LookupException naming its
     * simple name, so a new presenter key enum needs a branch here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends Enum<E>, V> FieldGetter<E, V> getFieldReader(Class<E> keyClass, Class<V> valueClass) throws LookupException {
        FieldGetter<E, V> getter;
        if (keyClass == AddressBlockPresenter.AddressKey.class) {
            getter = newContactGetter(valueClass);
        } else if (keyClass == TitleBlockPresenter.TitleKey.class) {
            getter = newPictureGetter(valueClass);
        } else if (keyClass == BoothBlockPresenter.BoothKey.class) {
            getter = newStandGetter(valueClass);
        } else if (keyClass == DescriptionBlockPresenter.DescriptionKey.class) {
            getter = newTextGetter(valueClass);
        } else if (keyClass == SocialMediaPresenter.SocialMediaKey.class) {
            getter = newSocialGetter(valueClass);
        } else if (keyClass == DetailOptionsPresenter.DataKey.class) {
            getter = newContactDetailGetter(valueClass);
        } else if (keyClass == NotesBlockPresenter.NotesKey.class) {
            getter = newNotesGetter(valueClass);
        } else if (keyClass == NewsListBlockPresenter.NewsListKey.class) {
            getter = newNewsItemsGetter(valueClass);
        } else if (keyClass == GalleryBlockPresenter.GalleryKey.class) {
            getter = newGalleryGetter(valueClass);
        } else if (keyClass == ListItemPresenter.ListItemType.class) {
            getter = newPersonListGetter(valueClass);
        } else if (keyClass == CategoryListBlock.CategoryKey.class) {
            getter = newCategoryGetter(valueClass);
        } else if (keyClass == ProductBlockPresenter.ProductItemType.class) {
            getter = newProductGetter(valueClass);
        } else if (keyClass == TrademarkListBlock.TrademarkKey.class) {
            getter = newTrademarkGetter(valueClass);
        } else if (keyClass == LinkListBlockPresenter.LinkListKey.class) {
            getter = newLinkGetter(valueClass);
        } else {
            throw new LookupException("no field getter for " + keyClass.getSimpleName() + " configured.");
        }
        return getter;
    }

    /**
     * Only the title, detail-options and notes key classes can be written. Any other key class
     * throws LookupException, even one that has a reader above.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends Enum<E>, V> FieldSetter<E, V> getFieldWriter(Class<E> keyClass, Class<V> valueClass) throws LookupException {
        FieldSetter<E, V> setter;
        if (keyClass == TitleBlockPresenter.TitleKey.class) {
            setter = newPictureSetter();
        } else if (keyClass == DetailOptionsPresenter.DataKey.class) {
            setter = newContactDetailSetter();
        } else if (keyClass == NotesBlockPresenter.NotesKey.class) {
            setter = newNotesSetter();
        } else {
            throw new LookupException("no field setter for " + keyClass.getSimpleName() + " configured.");
        }
        return setter;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newContactGetter(Class<V> fieldType) {
        return ContactFieldGetter.create(this, fieldType);
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> newPictureSetter() {
        return EnumWriter.create(this);
    }

    /**
     * Writes one title key. PICTURE_HASH expects a Long, and a null value fails on unboxing with
     * NullPointerException. Unlisted keys are only logged; the readers, in contrast, throw for
     * unlisted keys.
     */
    static void setTitleField(ExhibitorDetailPage page, Enum key, Object value) {
        TitleBlockPresenter.TitleKey titleKey = (TitleBlockPresenter.TitleKey) key;
        switch (titleKey) {
            case PICTURE_HASH:
                page.entity.setPictureHash(((Long) value).longValue());
                break;
            case FAVORITE_STATUS: {
                ContactEntry status = (ContactEntry) value;
                // The ref is fetched from realmQuery anew on every write rather than being kept on
                // the page.
                RelationRecord ref = page.realmQuery.getRefOf(page.entity);
                ref.setRelation(status);
                // The ref returned by save, not the local one, is what gets posted with the
                // SessionStatus.
                RelationRecord savedRef = page.realmQuery.getRefRealm().copyToRealmOrUpdate(ref);
                EventBus.getDefault().post(new SessionStatus(savedRef));
                break;
            }
            default:
                Log.w(TAG, "cannot set field " + key.name());
                break;
        }
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newPictureGetter(Class<V> fieldType) {
        return IntReader.create(this, fieldType);
    }

    /**
     * Reads one title key. Every key reads from entity except FAVORITE_STATUS, which reads from
     * the RelationRecord. A value of the wrong class makes Class.cast throw ClassCastException.
     * fieldType must be a wrapper class, because cast on a primitive class object such as
     * long.class rejects every non-null value.
     */
    static Object getTitleField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        TitleBlockPresenter.TitleKey titleKey = (TitleBlockPresenter.TitleKey) key;
        Object value;
        switch (titleKey) {
            case PICTURE_HASH:
                value = fieldType.cast(page.entity.getPictureHash());
                break;
            case FAVORITE_STATUS:
                value = fieldType.cast(page.realmQuery.getRefOf(page.entity).getRelation());
                break;
            case ENTITY_NAME:
                value = fieldType.cast(page.entity.getName());
                break;
            case PICTURE_URL:
                value = fieldType.cast(page.entity.getPictureUrl());
                break;
            case PICTURE_VERSION:
                value = fieldType.cast(page.entity.getPictureVersion());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newStandGetter(Class<V> fieldType) {
        return ObjectReader.create(this, fieldType);
    }

    /**
     * Gives the booth block the exhibitor name and its stands, both read from entity on each call.
     * Other BoothKey constants throw LookupException.
     */
    static Object getBoothField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        BoothBlockPresenter.BoothKey boothKey = (BoothBlockPresenter.BoothKey) key;
        Object value;
        switch (boothKey) {
            case ENTITY_NAME:
                value = fieldType.cast(page.entity.getName());
                break;
            case STANDS:
                value = fieldType.cast(page.entity.getStands());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newTextGetter(Class<V> fieldType) {
        return ExhibitorTextGetter.create(this, fieldType);
    }

    /**
     * The description title and text come straight from entity. A null value passes through
     * Class.cast unchanged.
     */
    static Object getDescriptionField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        DescriptionBlockPresenter.DescriptionKey descriptionKey = (DescriptionBlockPresenter.DescriptionKey) key;
        Object value;
        switch (descriptionKey) {
            case TEXT:
                value = fieldType.cast(page.entity.getDescriptionText());
                break;
            case TITLE:
                value = fieldType.cast(page.entity.getDescriptionTitle());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newSocialGetter(Class<V> fieldType) {
        return ExhibitorLinkGetter.create(this, fieldType);
    }

    /**
     * Each social network key maps to one URL getter on entity. ENTITY_NAME returns the exhibitor
     * name alongside the URLs.
     */
    static Object getSocialMediaField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        SocialMediaPresenter.SocialMediaKey socialKey = (SocialMediaPresenter.SocialMediaKey) key;
        Object value;
        switch (socialKey) {
            case ENTITY_NAME:
                value = fieldType.cast(page.entity.getName());
                break;
            case FACEBOOK:
                value = fieldType.cast(page.entity.getFacebookUrl());
                break;
            case GOOGLE:
                value = fieldType.cast(page.entity.getGoogleUrl());
                break;
            case LINKED_IN:
                value = fieldType.cast(page.entity.getLinkedInUrl());
                break;
            case PINTEREST:
                value = fieldType.cast(page.entity.getPinterestUrl());
                break;
            case TWITTER:
                value = fieldType.cast(page.entity.getTwitterUrl());
                break;
            case XING:
                value = fieldType.cast(page.entity.getXingUrl());
                break;
            case YOUTUBE:
                value = fieldType.cast(page.entity.getYoutubeUrl());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> newContactDetailSetter() {
        return ExhibitorFieldSetter.create(this);
    }

    /**
     * The ref is looked up before the switch, so even an unhandled key triggers getRefOf.
     * CALENDAR_LOOKUP_KEY expects a Long and CONTACT_LOOKUP_KEY a String; both set a value on the
     * ref object. Only FAVORITE_STATUS passes the ref to copyToRealmOrUpdate and posts a
     * SessionStatus.
     */
    static void setDetailOptionsField(ExhibitorDetailPage page, Enum key, Object value) {
        RelationRecord ref = page.realmQuery.getRefOf(page.entity);
        DetailOptionsPresenter.DataKey dataKey = (DetailOptionsPresenter.DataKey) key;
        switch (dataKey) {
            case CALENDAR_LOOKUP_KEY:
                ref.setCalendarLookupKey(((Long) value).longValue());
                break;
            case CONTACT_LOOKUP_KEY:
                ref.setContactLookupKey((String) value);
                break;
            case FAVORITE_STATUS: {
                ref.setRelation((ContactEntry) value);
                RelationRecord savedRef = page.realmQuery.getRefRealm().copyToRealmOrUpdate(ref);
                EventBus.getDefault().post(new SessionStatus(savedRef));
                break;
            }
            default:
                Log.w(TAG, "cannot set field " + key.name());
                break;
        }
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> newNotesSetter() {
        return NotesFieldSetter.create(this);
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newContactDetailGetter(Class<V> fieldType) {
        return ExhibitorNotesGetter.create(this, fieldType);
    }

    /**
     * Ref-based keys (calendar, contact, favorite, notes) read from the RelationRecord; the rest read
     * from the entity itself. ADDRESS reuses getAddress, so it matches the address block.
     */
    static Object getDetailOptionsField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        DetailOptionsPresenter.DataKey dataKey = (DetailOptionsPresenter.DataKey) key;
        // Fetched once, before the switch, and shared by the ref-based cases. It is fetched even
        // when the key needs only entity.
        RelationRecord ref = page.realmQuery.getRefOf(page.entity);
        Object value;
        switch (dataKey) {
            case CALENDAR_LOOKUP_KEY:
                value = fieldType.cast(ref.getCalendarLookupKey());
                break;
            case CONTACT_LOOKUP_KEY:
                value = fieldType.cast(ref.getContactLookupKey());
                break;
            case FAVORITE_STATUS:
                value = fieldType.cast(ref.getRelation());
                break;
            case ADDRESS:
                value = fieldType.cast(page.getAddress());
                break;
            case EMAIL:
                value = fieldType.cast(page.entity.getContactEmail());
                break;
            case ENTITY_NAME:
                value = fieldType.cast(page.entity.getName());
                break;
            case NOTES:
                value = fieldType.cast(ref.getNotes());
                break;
            case PHONE:
                value = fieldType.cast(page.entity.getPhone());
                break;
            case STANDS:
                value = fieldType.cast(page.entity.getStands());
                break;
            case WEB_URL:
                value = fieldType.cast(page.entity.getWebUrl());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newNotesGetter(Class<V> jsClass) {
        return ExhibitorNameGetter.create(this, jsClass);
    }

    /**
     * NOTES comes from the RelationRecord, so it reflects what NotesFieldSetter last set on that ref.
     */
    static Object getNotesField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        NotesBlockPresenter.NotesKey notesKey = (NotesBlockPresenter.NotesKey) key;
        Object value;
        switch (notesKey) {
            case NOTES:
                value = fieldType.cast(page.realmQuery.getRefOf(page.entity).getNotes());
                break;
            case ENTITY_NAME:
                value = fieldType.cast(page.entity.getName());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newNewsItemsGetter(Class<V> fieldType) {
        return NewsItemsFieldGetter.create(this, fieldType);
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newGalleryGetter(Class<V> fieldType) {
        return GalleryFieldGetter.create(this, fieldType);
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newPersonListGetter(Class<V> fieldType) {
        return BooleanReader.create(this, fieldType);
    }

    /**
     * Builds a person list query filtered by a one-element array holding this exhibitor's id. A
     * new query is built on every call.
     */
    static Object getPersonListField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        ListItemPresenter.ListItemType itemKey = (ListItemPresenter.ListItemType) key;
        switch (itemKey) {
            case PERSON_LIST_PAGE_ITEM:
                return fieldType.cast(page.dataSource.personListQuery().exhibitorIds(new String[]{page.entity.getId()}).build());
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newCategoryGetter(Class<V> fieldType) {
        return LongReader.create(this, fieldType);
    }

    static Object getCategoryListField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        CategoryListBlock.CategoryKey categoryKey = (CategoryListBlock.CategoryKey) key;
        Object value;
        switch (categoryKey) {
            case CATEGORY_LIST_PAGE_ITEM:
                // Scopes the category query to exhibitor categories assigned to this exhibitor's
                // id.
                value = fieldType.cast(page.dataSource.categoryListQuery()
                        .setCategoryType(de.elmenex.messeapp.core.realm.category.CategoryType.EXHIBITOR).setCategorizedItemId(page.entity.getId()).build());
                break;
            case CATEGORY_TYPE:
                // Fully qualified because the unqualified CategoryType in this class is a
                // different type, the one getCategory returns.
                value = fieldType.cast(de.elmenex.messeapp.core.realm.category.CategoryType.EXHIBITOR);
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newProductGetter(Class<V> fieldType) {
        return DoubleReader.create(this, fieldType);
    }

    static Object getProductListField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        ProductBlockPresenter.ProductItemType itemKey = (ProductBlockPresenter.ProductItemType) key;
        switch (itemKey) {
            case PRODUCT_LIST_PAGE_ITEM:
                // Same pattern as the person list: a product query restricted to this exhibitor's
                // id, rebuilt on each call.
                return fieldType.cast(page.dataSource.productListQuery().exhibitorIds(new String[]{page.entity.getId()}).build());
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newTrademarkGetter(Class<V> fieldType) {
        return FloatReader.create(this, fieldType);
    }

    static Object getTrademarkListField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        TrademarkListBlock.TrademarkKey trademarkKey = (TrademarkListBlock.TrademarkKey) key;
        switch (trademarkKey) {
            case TRADEMARK_LIST_PAGE_ITEM:
                // Trademark query restricted to this exhibitor through withExhibitorIds, rebuilt
                // on each call.
                return fieldType.cast(page.dataSource.trademarkListQuery().withExhibitorIds(new String[]{page.entity.getId()}).build());
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> newLinkGetter(Class<V> fieldType) {
        return StringReader.create(this, fieldType);
    }

    static Object getLinkListField(ExhibitorDetailPage page, Class fieldType, Enum key) throws LookupException {
        LinkListBlockPresenter.LinkListKey linkKey = (LinkListBlockPresenter.LinkListKey) key;
        switch (linkKey) {
            case LINK_LIST_PAGE_ITEM:
                // The link list is keyed by entity type plus entity id rather than by an array of
                // exhibitor ids.
                return fieldType.cast(page.dataSource.linkListQuery().setEntityType(RelatedEntityList.EntityType.EXHIBITOR)
                        .setEntityId(page.entity.getId()).build());
            default:
                String msg = "cannot get field " + key.name();
                Log.w(TAG, msg);
                throw new LookupException(msg);
        }
    }

    /**
     * Builds a multi-line address: street, then zip code and city joined by a space, then country.
     * Zip code and city are skipped only when null. Street, the joined city line and country are
     * skipped when null or empty. Example: street Main St 1, zip 12345, city null and an empty
     * country give Main St 1, a newline, then 12345.
     */
    final String getAddress() {
        List<String> cityParts = new ArrayList<>();
        if (this.entity.getZipCode() != null) {
            cityParts.add(this.entity.getZipCode());
        }
        if (this.entity.getCity() != null) {
            cityParts.add(this.entity.getCity());
        }
        String city = AppUtils.join(" ", cityParts);

        List<String> parts = new ArrayList<>();
        if (!AppUtils.isEmptyOrNull(this.entity.getStreet())) {
            parts.add(this.entity.getStreet());
        }
        if (!AppUtils.isEmptyOrNull(city)) {
            parts.add(city);
        }
        if (!AppUtils.isEmptyOrNull(this.entity.getCountry())) {
            parts.add(this.entity.getCountry());
        }
        return AppUtils.join("\n", parts);
    }
}
