/*
 * Shows one trademark. loadTrademark pulls the entity from the config realm, then presenters ask
 * getFieldReader or getFieldWriter for an accessor per key enum, and those accessors call back
 * into the static read and write methods here. Each method switches on its key and reads the
 * entity, the user's relation record from the repository, or a page item built through the page
 * component. Favorite changes are copied into the relation realm and announced as a SessionStatus
 * on the default EventBus. The title, the registration key, the share handler and nearly all key
 * cases dereference entity, so loadTrademark must run before them.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListBlock.CategoryKey;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionBlockPresenter.DescriptionKey;
import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter.DataKey;
import de.elmenex.messeapp.core.fragments.detailpage.DetailPageFragment;
import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlockPresenter.ExhibitorListKey;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryBlockPresenter.GalleryKey;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter.LinkListKey;
import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter.NotesKey;
import de.elmenex.messeapp.core.fragments.detailpage.ProductBlockPresenter.ProductItemType;
import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter.TitleKey;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.model.ClientHolder;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.surveys.TrademarkQuery;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrademarkDetailPage extends DetailPageBase<Trademark> {

    /**
     * Package-private so the list readers in this package can build page items through it, as
     * readCategoryField does here.
     */
    PageComponent     appComponent;
    /**
     * Query helper over both realms. getOrCreateRelation gives the user's relation record for a
     * trademark, and getRelationRealm is where changed records are copied back.
     * TrademarkFieldReader reads it directly.
     */
    TrademarkQuery    repository;

    @Inject
    TrademarkDetailPage( PageComponent appComponent ) {
        this.appComponent = appComponent;
        // Built over the two realms the base constructor opened, so it depends on them staying
        // open until unregister.
        this.repository = TrademarkQuery.builder().realm( realmConfig ).secondaryRealm( realmDetails ).build();
    }

    @Override
    protected void unregister() {
        // The base unregister closes both realms first. The repository built on them is closed
        // afterwards.
        super.unregister();
        repository.close();
    }

    /**
     * Loads the trademark by its realm id and uses its name as the page title. The lookup must
     * find a trademark, because getName is called on the result right away.
     */
    void loadTrademark( final String trademarkId ) {
        loadEntity( Trademark.class, trademarkId );
        setTitle( entity.getName() );
    }

    @Override
    CategoryType getCategory() {
        // This is the page's own DetailPageBase.CategoryType, not the realm category enum returned
        // for CATEGORY_TYPE below.
        return CategoryType.TRADEMARK;
    }

    @Override
    public Fragment createFragment() {
        return new DetailPageFragment<Trademark>();
    }

    @Override
    protected String getRegistrationKey() {
        // The key is the tracked path with the trademark name appended and no separator, so entity
        // must be loaded before registration.
        return AnalyticsTracker.TrackedPath.TRADEMARK_DETAILS.toString() + entity.getName();
    }

    /**
     * Called by EventBus for each posted ClientHolder. The reference comparison means only the
     * page whose entity is that exact object reacts, and every other page returns at once.
     */
    @Subscribe
    public void onShareButtonClickedEvent( ClientHolder holder ) {
        if ( holder.getClient() != entity )
            return;

        // Subject and body come from string resources, with each "#trademarkname" placeholder
        // replaced by the name, since String.replace replaces every occurrence.
        final String subject = AppUtils.getString( R.string.recommendation_mail_default_subject_trademark ).replace("#trademarkname", entity.getName() );
        final String body    = AppUtils.getString( R.string.recommendation_mail_default_text_trademark    ).replace("#trademarkname", entity.getName() );
        final MailComposer mailcomposer = new MailComposer();
        mailcomposer.setSubject( subject );
        mailcomposer.setText( body    );
        mailcomposer.share();

        // Tracked after share has been called, labelled "trademark_" plus the name, with a value
        // of 0.
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIALMEDIA_CHANNEL_LIST, "trademarkDetails_optionButtonSocialMedia ", "trademark_"+entity.getName(), 0);
    }

    @Override
    public <E extends Enum<E>, V> FieldGetter<E, V> getFieldReader( Class<E> keyType, Class<V> valueType ) throws LookupException {
        FieldGetter reader;
        // Keys are matched by class identity, one factory per enum. TitleKey goes to
        // TrademarkFieldReader, the three list keys go to their list readers, and the other five
        // go to the generic Trademark getters. An unlisted enum throws LookupException and never
        // returns null. The raw reader is returned unchecked as FieldGetter<E, V>, so a wrong
        // valueType fails only later, at type.cast.
        if ( keyType == TitleKey.class )
            reader = createTrademarkReader( valueType );
        else if ( keyType == ExhibitorListKey.class )
            reader = createListReader( valueType );
        else if ( keyType == ProductItemType.class )
            reader = createProductListReader( valueType );
        else if ( keyType == DescriptionKey.class )
            reader = createCategoryReader( valueType );
        else if ( keyType == DataKey.class )
            reader = createOptionsReader( valueType );
        else if ( keyType == NotesKey.class )
            reader = createNotesReader( valueType );
        else if ( keyType == GalleryKey.class )
            reader = createGalleryReader( valueType );
        else if ( keyType == CategoryKey.class )
            reader = createCategoryListReader( valueType );
        else if ( keyType == LinkListKey.class )
            reader = createLinkListReader( valueType );
        else
            throw new LookupException( "no field getter for " + keyType.getSimpleName() + " configured." );

        return reader;
    }

    @Override
    public <E extends Enum<E>, V> FieldSetter<E, V> getFieldWriter( Class<E> keyType, Class<V> valueType ) throws LookupException {
        FieldSetter setter;
        // Only TitleKey, DataKey and NotesKey are writable. valueType is not passed on, because
        // each writer casts the value per key itself.
        if( keyType == TitleKey.class )
            setter = createTrademarkWriter();
        else if ( keyType == DataKey.class )
            setter = createCategoryWriter();
        else if ( keyType == NotesKey.class )
            setter = createNotesWriter();
        else
            throw new LookupException( "no field setter for " + keyType.getSimpleName() + " configured." );

        return setter;
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createTrademarkReader( Class<V> valueType ) {
        return TrademarkFieldReader.create( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createCategoryReader( Class<V> valueType ) {
        return TrademarkValueGetter.of( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createOptionsReader( Class<V> valueType ) {
        return TrademarkOptionGetter.of( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createNotesReader( Class<V> valueType ) {
        return TrademarkStateGetter.of( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createGalleryReader( Class<V> valueType ) {
        return TrademarkSettingGetter.of( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createCategoryListReader( Class<V> valueType ) {
        return TrademarkFlagGetter.of( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createListReader( Class<V> valueType ) {
        return ExhibitorListFieldReader.create( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createProductListReader( Class<V> valueType ) {
        return ProductListFieldReader.create( this, valueType );
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createLinkListReader( Class<V> valueType ) {
        return ListFieldReader.create( this, valueType );
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> createTrademarkWriter() {
        return TrademarkValueSetter.of( this );
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> createCategoryWriter() {
        return TrademarkOptionSetter.of( this );
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> createNotesWriter() {
        return TrademarkFlagSetter.of( this );
    }

    /*
     * The owner methods of the generic getters and setters (Trademark*Getter, Trademark*Setter),
     * each bound to one block above: flag = category list, option = options, setting = gallery,
     * state = notes, value = description; the setters: flag = notes, option = options,
     * value = title.
     */
    Object getFlag( Class type, Enum key ) throws LookupException {
        return readCategoryField( this, type, key );
    }

    Object getOption( Class type, Enum key ) throws LookupException {
        return readOptionsField( this, type, key );
    }

    Object getSetting( Class type, Enum key ) throws LookupException {
        return readGalleryField( this, type, key );
    }

    Object getState( Class type, Enum key ) throws LookupException {
        return readNotesField( this, type, key );
    }

    Object getValue( Class type, Enum key ) throws LookupException {
        return readDescriptionField( this, type, key );
    }

    void setFlag( Enum key, Object value ) {
        writeNotesField( this, key, value );
    }

    void setOption( Enum key, Object value ) {
        writeOptionsField( this, key, value );
    }

    void setValue( Enum key, Object value ) {
        writeTitleField( this, key, value );
    }

    /**
     * Writes TitleKey fields. PICTURE_HASH and FAVORITE_STATUS are the only writable cases, and
     * other keys are logged and ignored without an exception, unlike the readers.
     */
    static void writeTitleField( TrademarkDetailPage page, Enum key, Object value ) {
        TitleKey titleKey = (TitleKey) key;
        switch ( titleKey ) {
            case PICTURE_HASH:
                // The value is unboxed from Long. For example, 42L stores hash 42, while an
                // Integer 42 throws ClassCastException and null throws NullPointerException.
                page.entity.setPictureHash( ( (Long) value ).longValue() );
                break;

            case FAVORITE_STATUS: {
                ContactEntry status = (ContactEntry) value;
                // Same steps as the FAVORITE_STATUS case of writeOptionsField: fetch the record,
                // set the relation, copy it to the relation realm, then post.
                RelationRecord userData = page.repository.getOrCreateRelation( page.entity );
                userData.setRelation( status );
                RelationRecord savedUserData = page.repository.getRelationRealm().copyToRealmOrUpdate( userData );
                // The event carries the copy returned by copyToRealmOrUpdate, not userData itself.
                EventBus.getDefault().post( new SessionStatus( savedUserData ) );
                break;
            }

            default:
                Log.w( TAG, "cannot set field " + titleKey.name() );
                break;
        }
    }

    /**
     * Readers share one shape. The key is cast to its enum and switched on, and the result is cast
     * to type: null passes, and a class that does not match throws ClassCastException, e.g. asking
     * TEXT as Integer.class. Any key without a case is logged and throws LookupException.
     */
    static Object readDescriptionField( TrademarkDetailPage page, Class type, Enum key ) throws LookupException {
        DescriptionKey descriptionKey = (DescriptionKey) key;
        Object value;
        switch ( descriptionKey ) {
            case TEXT:
                value = type.cast( page.entity.getText() );
                break;

            case TITLE:
                value = type.cast( page.entity.getDescriptionTitle() );
                break;

            default:
                String message = "cannot get field " + descriptionKey.name();
                Log.w( TAG, message );
                throw new LookupException( message );
        }

        return value;
    }

    static Object readOptionsField( TrademarkDetailPage page, Class type, Enum key ) throws LookupException {
        DataKey dataKey = (DataKey) key;
        // The relation record is fetched before the switch, so this happens even for ENTITY_NAME
        // or an unknown key.
        RelationRecord userData = page.repository.getOrCreateRelation( page.entity );
        Object value;
        switch ( dataKey ) {
            case FAVORITE_STATUS:
                // Returns the ContactEntry that the FAVORITE_STATUS writers store, so type should
                // be ContactEntry or a supertype.
                value = type.cast( userData.getRelation() );
                break;

            case ENTITY_NAME:
                value = type.cast( page.entity.getName() );
                break;

            case NOTES:
                // The same notes text as readNotesField NOTES, read from the same relation record.
                value = type.cast( userData.getNotes() );
                break;

            default:
                String message = "cannot get field " + dataKey.name();
                Log.w( TAG, message );
                throw new LookupException( message );
        }

        return value;
    }

    /**
     * Writes DataKey fields. Any key other than FAVORITE_STATUS is logged and ignored.
     */
    static void writeOptionsField( TrademarkDetailPage page, Enum key, Object value ) {
        DataKey dataKey = (DataKey) key;
        switch ( dataKey ) {
            case FAVORITE_STATUS: {
                // FAVORITE_STATUS is the only writable options key. value must be a ContactEntry
                // or null.
                RelationRecord userData = page.repository.getOrCreateRelation( page.entity );
                userData.setRelation( (ContactEntry) value );
                RelationRecord savedUserData = page.repository.getRelationRealm().copyToRealmOrUpdate( userData );
                EventBus.getDefault().post( new SessionStatus( savedUserData ) );
                break;
            }

            default:
                Log.w( TAG, "cannot set field " + dataKey.name() );
                break;
        }
    }

    static Object readNotesField( TrademarkDetailPage page, Class type, Enum key ) throws LookupException {
        NotesKey notesKey = (NotesKey) key;
        Object value;
        switch ( notesKey ) {
            case NOTES:
                // Unlike readOptionsField, the relation record is only fetched for this key.
                value = type.cast( page.repository.getOrCreateRelation( page.entity ).getNotes() );
                break;

            case ENTITY_NAME:
                value = type.cast( page.entity.getName() );
                break;

            default:
                String message = "cannot get field " + notesKey.name();
                Log.w( TAG, message );
                throw new LookupException( message );
        }

        return value;
    }

    static void writeNotesField( TrademarkDetailPage page, Enum key, Object value ) {
        NotesKey notesKey = (NotesKey) key;
        switch ( notesKey ) {
            // value must be a String or null; any other type throws ClassCastException.
            case NOTES:
                // Only the user data object returned by the lookup is changed. No DAO save and no
                // SessionStatus follow.
                page.repository.getOrCreateRelation( page.entity ).setNotes( (String) value );
                break;

            default:
                Log.w( TAG, "cannot set field " + notesKey.name() );
                break;
        }
    }

    static Object readGalleryField( TrademarkDetailPage page, Class type, Enum key ) throws LookupException {
        GalleryKey galleryKey = (GalleryKey) key;
        Object value;
        switch ( galleryKey ) {
            case ENTITY_ID:
                // The same realm id that loadTrademark used for the lookup.
                value = type.cast( page.entity.getRealmId() );
                break;

            case GALLERY_IMAGES: {
                // only images with a url are shown
                ArrayList<GalleryImage> images = new ArrayList<>();
                // An image is kept only if AppUtils.isEmpty rejects its file name. Kept images
                // carry id, subtitle and file name into a new GalleryImage.
                for ( Image image : page.entity.getGalleryImages() ) {
                    if ( !AppUtils.isEmpty( image.getFileName() ) )
                        images.add( new GalleryImage( image.getId(), image.getSubtitle(), image.getFileName() ) );
                }
                // Sorted in GalleryImage's natural order, so GalleryImage must be Comparable. The
                // list is rebuilt on every read.
                Collections.sort( images );
                // type must accept an ArrayList, such as ArrayList, List, Collection or Object.
                value = type.cast( images );
                break;
            }

            default:
                String message = "cannot get field " + galleryKey.name();
                Log.w( TAG, message );
                throw new LookupException( message );
        }

        return value;
    }

    static Object readCategoryField( TrademarkDetailPage page, Class type, Enum key ) throws LookupException {
        CategoryKey categoryKey = (CategoryKey) key;
        Object value;
        switch ( categoryKey ) {
            case CATEGORY_LIST_PAGE_ITEM:
                // A new category list page item is built on every read, for the realm TRADEMARK
                // category and this trademark's realm id.
                value = type.cast( page.appComponent.categoryListPageBuilder()
                        .setCategoryType( de.elmenex.messeapp.core.realm.category.CategoryType.TRADEMARK ).setCategorizedItemId( page.entity.getRealmId() ).build() );
                break;

            case CATEGORY_TYPE:
                // Fully qualified because the inherited nested DetailPageBase.CategoryType shadows
                // the simple name in this class. This case does not touch entity.
                value = type.cast( de.elmenex.messeapp.core.realm.category.CategoryType.TRADEMARK );
                break;

            default:
                String message = "cannot get field " + categoryKey.name();
                Log.w( TAG, message );
                throw new LookupException( message );
        }

        return value;
    }
}
