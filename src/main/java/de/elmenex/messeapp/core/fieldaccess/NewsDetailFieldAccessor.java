/*
 * Detail-page data source for one news item. openNews loads the EventRecord and sets the title.
 * After that, getFieldReader and getFieldWriter hand out one getter or setter object per key enum,
 * each holding this accessor and reading its entity, realmSession and repository fields. A session
 * on the relation cache is opened at construction and closed in unregister. The class also listens
 * for share-button events and, for its own entity only, composes a recommendation mail and logs an
 * analytics event.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.model.ClientHolder;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListBlock.CategoryKey;
import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter.DataKey;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionBlockPresenter.DescriptionKey;
import de.elmenex.messeapp.core.fragments.detailpage.DetailPageFragment;
import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlockPresenter.ExhibitorListKey;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryBlockPresenter.GalleryKey;
import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter.LinkListKey;
import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter.NotesKey;
import de.elmenex.messeapp.core.fragments.detailpage.ListItemPresenter.ListItemType;
import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter.TitleKey;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewsDetailFieldAccessor extends DetailPageBase<EventRecord> {
    /**
     * Package-visible so the getters and setters can read and update the cached relation record of
     * the entity.
     */
    NewsItemRepository realmSession;
    /**
     * Package-visible because the category, link and person-list getters use it to build their
     * list items.
     */
    PageComponent repository;


    @Inject
    NewsDetailFieldAccessor (PageComponent repository) {
        this.repository = repository;
        // The session is opened here and closed only in unregister; it uses realmConfig and
        // realmDetails as they are when this constructor runs.
        realmSession = NewsItemRepository.builder().realm(realmConfig).secondaryRealm(realmDetails).build();
    }

    @Override
    protected void unregister() {
        super.unregister();
        realmSession.close();
    }

    /**
     * Must run before the getters and setters are used, because they read entity, and
     * getRegistrationKey reads its id.
     */
    void openNews(String newsId) {
        loadEntity(EventRecord.class, newsId);
        setTitle(entity.getName());
    }

    @Override
    public Fragment createFragment() {
        return new DetailPageFragment<>();
    }

    @Override
    protected String getRegistrationKey() {
        // The key joins the tracked path with the entity id, so it depends on openNews having run
        // first.
        return AnalyticsTracker.TrackedPath.NEWS_DETAILS.toString() + entity.getId();
    }

    @Override
    DetailPageBase.CategoryType getCategory() {
        return DetailPageBase.CategoryType.NEWS;
    }


    /**
     * EventBus calls this for every ClientHolder post; the identity check means each open news
     * page reacts only to its own entity.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onShareButtonClickedEvent(ClientHolder clientHolder) {
        if (clientHolder.getClient() != entity) return;

        // A missing url becomes an empty string, so replace is never handed null for #newsurl.
        String url = entity.getUrl() != null ? entity.getUrl() : "";
        String appUrl = AppUtils.getString(R.string.app_download_url);
        // Placeholders in the string resources are filled by plain text replacement; for example,
        // a subject "Read #newstitle" with the title "Expo" becomes "Read Expo".
        String subject = AppUtils.getString(R.string.recommendation_mail_default_subject_news)
                .replace("#newstitle", entity.getName());
        String text = AppUtils.getString(R.string.recommendation_mail_default_text_news)
                .replace("#newstitle", entity.getName())
                .replace("#newsurl", url)
                .replace("#appurl", appUrl)
                ;
        MailComposer composer = new MailComposer();
        composer.setSubject(subject);
        composer.setText(text);
        composer.share();
        // Tracking happens after share is called, with the news name in the label and a value of
        // 0.
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIALMEDIA_CHANNEL_LIST, "newsDetails_optionButtonSocialMedia ", "news_" + entity.getName(), 0L);
    }

    // each key enum of a detail page section has its own getter
    @Override
    @SuppressWarnings("unchecked")
    public <E extends Enum<E>,V> FieldGetter<E,V> getFieldReader(Class<E> keyId, Class<V> valueType) throws LookupException {
        // Readers are chosen by the identity of the key enum class; for example, DataKey.class
        // yields a NewsDataGetter bound to this accessor and valueType. An unlisted class raises
        // LookupException instead of returning null.
        FieldGetter<E,V> reader = null;
        if (keyId == TitleKey.class) reader = newTitleBlockGetter(valueType);
        else if (keyId == DescriptionKey.class) reader = newDescriptionGetter(valueType);
        else if (keyId == DataKey.class) reader = newDataGetter(valueType);
        else if (keyId == NotesKey.class) reader = newNotesGetter(valueType);
        else if (keyId == GalleryKey.class) reader = newGalleryGetter(valueType);
        else if (keyId == ExhibitorListKey.class) reader = newExhibitorListGetter(valueType);
        else if (keyId == ListItemType.class) reader = newPersonListGetter(valueType);
        else if (keyId == CategoryKey.class) reader = newCategoryListGetter(valueType);
        else if (keyId == LinkListKey.class) reader = newLinkListGetter(valueType);
        else throw new LookupException("no field getter for "+keyId.getSimpleName()+ " configured.");
        return reader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends Enum<E>,V> FieldSetter<E,V> getFieldWriter(Class<E> keyId, Class<V> valueType) throws LookupException {
        // Only TitleKey, DataKey and NotesKey are writable. valueType is ignored because each
        // setter casts the value itself. A FAVORITE_STATUS write through either TitleKey or
        // DataKey saves the relation and posts a status event.
        FieldSetter<E,V> writer = null;
        if(keyId == TitleKey.class) writer = newFavoriteSetter();
        else if (keyId == DataKey.class) writer = newDataSetter();
        else if (keyId == NotesKey.class) writer = newNotesSetter();
        else throw new LookupException("no field setter for "+keyId.getSimpleName()+ " configured.");
        return writer;
    }

    /**
     * The unchecked conversions from the raw getter types happen here, so a caller that asks for
     * the wrong valueType only gets ClassCastException when getValue casts.
     */
    private <E extends Enum<E>,V> FieldGetter<E,V> newTitleBlockGetter(Class<V> valueType) {return NewsTitleBlockGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newDescriptionGetter(Class<V> valueType) {return NewsDescriptionGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newDataGetter(Class<V> valueType) {return NewsDataGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newNotesGetter(Class<V> valueType) {return NewsNotesGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newGalleryGetter(Class<V> valueType) {return NewsGalleryGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newExhibitorListGetter(Class<V> valueType) {return NewsExhibitorListGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newPersonListGetter(Class<V> valueType) {return NewsPersonListGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newCategoryListGetter(Class<V> valueType) {return NewsCategoryListGetter.create(this, valueType);}
    private <E extends Enum<E>,V> FieldGetter<E,V> newLinkListGetter(Class<V> valueType) {return NewsLinkListGetter.create(this, valueType);}

    private <E extends Enum<E>,V> FieldSetter<E,V> newFavoriteSetter() {return NewsFavoriteSetter.create(this);}
    private <E extends Enum<E>,V> FieldSetter<E,V> newDataSetter() {return NewsDataSetter.create(this);}
    private <E extends Enum<E>,V> FieldSetter<E,V> newNotesSetter() {return NewsNotesSetter.create(this);}
}
