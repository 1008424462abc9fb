/*
 * Detail page for one product record, acting as the hub for its detail blocks. After setProductId
 * loads the entity, block presenters ask getFieldReader or getFieldWriter for accessors by key
 * enum. Each accessor keeps a reference to this page and reads entity, the ProductStore opened in
 * the constructor, or the injected PageComponent. Notes, gallery and category reads and notes
 * writes are implemented here as static helpers that take the page as an explicit argument. The
 * page also answers share events by composing a recommendation mail, and it closes the store in
 * unregister.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListBlock;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.DetailPageFragment;
import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.TrademarkListBlock;
import de.elmenex.messeapp.core.model.ClientHolder;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProductDetailsPage extends DetailPageBase<SyncEntry> {

	/**
	 * Package-private so the accessor classes can build block lists (categories, trademarks,
	 * exhibitors, related entities) from it.
	 */
	PageComponent dataSource;
	/**
	 * Store for the product's relation record (favorite status and notes) and for the user realm
	 * that favorite changes are written to; it is shared by every accessor of this page.
	 */
	ProductStore realmQuery;

	/**
	 * The constructor reads realmConfig and realmDetails, which this class does not declare, so
	 * they must already hold their values when this constructor body runs.
	 */
	@Inject
	ProductDetailsPage(PageComponent dataSource) {
		this.dataSource = dataSource;
		// The store is opened here for the page's whole life and closed in unregister.
		realmQuery = ProductStore.builder()
				.realm(realmConfig)
				.secondaryRealm(realmDetails)
				.build();
	}

	/**
	 * The parent cleanup runs first and the store is closed after it; accessors that use
	 * realmQuery must not be called once this has run.
	 */
	@Override
	protected void unregister() {
		super.unregister();
		realmQuery.close();
	}

	/**
	 * Must run before any field lookup, the registration key or share handling, because all of
	 * them read entity; the title is taken from the entity right after loadEntity.
	 */
	void setProductId(String productId) {
		loadEntity(SyncEntry.class, productId);
		setTitle(entity.getName());
	}

	@Override
	CategoryType getCategory() {
		return CategoryType.PRODUCT;
	}

	@Override
	public Fragment createFragment() {
		return new DetailPageFragment<>();
	}

	/**
	 * The product name is appended to the tracked path, so two products with the same name produce
	 * the same key.
	 */
	@Override
	protected String getRegistrationKey() {
		return AnalyticsTracker.TrackedPath.PRODUCT_DETAILS.toString() + entity.getName();
	}

	/**
	 * Invoked by EventBus for ClientHolder events posted while this page is subscribed.
	 */
	@Subscribe
	public void onShareButtonClickedEvent(ClientHolder event) {
		// Reference comparison: only an event that carries this exact entity instance starts the
		// mail, so events for other products are ignored.
		if (event.getClient() == entity) {
			// Every #productname placeholder in the subject and text templates is replaced by the
			// product name; a template that contains it twice gets the name twice.
			String subject = AppUtils.getString(R.string.recommendation_mail_default_subject_product).replace("#productname",
					entity.getName());
			String text = AppUtils.getString(R.string.recommendation_mail_default_text_product).replace("#productname",
					entity.getName());
			MailComposer mailComposer = new MailComposer();
			mailComposer.setSubject(subject);
			mailComposer.setText(text);
			mailComposer.share();
			// Records the share with the product name in the label and a value of 0.
			AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIALMEDIA_CHANNEL_LIST, "productDetails_optionButtonSocialMedia ",
					"product_" + entity.getName(), 0L);
		}
	}

	/**
	 * Picks the accessor by exact class identity of the key enum; key types that match no branch
	 * throw LookupException. The generic parameters are not checked when the accessor is created,
	 * so a wrong value type shows up only later, as a ClassCastException from type.cast inside
	 * getValue.
	 */
	@Override
	public <E extends Enum<E>, V> FieldGetter<E, V> getFieldReader(final Class<E> pKeyType, final Class<V> pValueType) throws LookupException {
		FieldGetter<E, V> getter;
		if (pKeyType == TitleBlockPresenter.TitleKey.class)
			getter = createProductHeaderFieldGetter(pValueType);
		else if (pKeyType == ExhibitorListBlockPresenter.ExhibitorListKey.class)
			getter = createExhibitorListFieldGetter(pValueType);
		else if (pKeyType == TrademarkListBlock.TrademarkKey.class)
			getter = createTrademarkListFieldGetter(pValueType);
		else if (pKeyType == DescriptionBlockPresenter.DescriptionKey.class)
			getter = createProductTextFieldGetter(pValueType);
		else if (pKeyType == DetailOptionsPresenter.DataKey.class)
			getter = createProductFavoriteFieldGetter(pValueType);
		else if (pKeyType == NotesBlockPresenter.NotesKey.class)
			getter = createProductNotesFieldGetter(pValueType);
		else if (pKeyType == GalleryBlockPresenter.GalleryKey.class)
			getter = createProductGalleryFieldGetter(pValueType);
		else if (pKeyType == CategoryListBlock.CategoryKey.class)
			getter = createProductCategoryFieldGetter(pValueType);
		else if (pKeyType == LinkListBlockPresenter.LinkListKey.class)
			getter = createLinkListFieldGetter(pValueType);
		else
			throw new LookupException("no field getter for " + pKeyType.getSimpleName() + " configured.");
		return getter;
	}

	/**
	 * Only title, detail option and notes keys can be written; every other key type, including
	 * ones that have readers, throws LookupException.
	 */
	@Override
	public <E extends Enum<E>, V> FieldSetter<E, V> getFieldWriter(final Class<E> pKeyType, final Class<V> pValueType) throws LookupException {
		FieldSetter<E, V> setter;
		if (pKeyType == TitleBlockPresenter.TitleKey.class)
			setter = createProductHeaderFieldSetter();
		else if (pKeyType == DetailOptionsPresenter.DataKey.class)
			setter = createProductFavoriteFieldSetter();
		else if (pKeyType == NotesBlockPresenter.NotesKey.class)
			setter = createProductNotesFieldSetter();
		else
			throw new LookupException("no field setter for " + pKeyType.getSimpleName() + " configured.");
		return setter;
	}

	/**
	 * The accessor classes implement the raw FieldGetter and FieldSetter types, so each helper
	 * casts to the requested generics without a runtime check.
	 */
	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createProductHeaderFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) ProductHeaderFieldGetter.create(this, pValueType);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldSetter<E, V> createProductHeaderFieldSetter() {
		return (FieldSetter<E, V>) ProductHeaderFieldSetter.create(this);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createProductTextFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) ProductTextFieldGetter.create(this, pValueType);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createProductFavoriteFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) ProductFavoriteFieldGetter.create(this, pValueType);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldSetter<E, V> createProductFavoriteFieldSetter() {
		return (FieldSetter<E, V>) ProductFavoriteFieldSetter.create(this);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createProductNotesFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) ProductFieldReader.create(this, pValueType);
	}

	// Reads the notes block fields of the product.
	static Object readNotesField(final ProductDetailsPage pProductPage, final Class<?> pType, final Enum pKey) throws LookupException {
		// A key from another enum makes this cast throw ClassCastException before the switch is
		// reached.
		NotesBlockPresenter.NotesKey key = (NotesBlockPresenter.NotesKey) pKey;
		Object value;
		switch (key) {
		case NOTES:
			// Notes are read from the product's relation record in the store, not from the entity
			// itself.
			value = pType.cast(pProductPage.realmQuery.getProductRecord(pProductPage.entity).getNotes());
			break;
		case ENTITY_NAME:
			value = pType.cast(pProductPage.entity.getName());
			break;
		// Unsupported keys are logged and rejected, so callers get a LookupException rather than
		// null.
		default:
			String msg = "cannot get field " + key.name();
			Log.w(TAG, msg);
			throw new LookupException(msg);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldSetter<E, V> createProductNotesFieldSetter() {
		return (FieldSetter<E, V>) ProductFieldWriter.create(this);
	}

	// Writes the notes block fields of the product.
	static void writeNotesField(final ProductDetailsPage pProductPage, final Enum pKey, final Object pValue) {
		// Unlike the read side, unsupported keys here are only logged and nothing is thrown, so
		// the call has no effect.
		NotesBlockPresenter.NotesKey key = (NotesBlockPresenter.NotesKey) pKey;
		switch (key) {
		case NOTES:
			// The value must be a String or null; it is stored on the relation record the store
			// returns for the entity.
			pProductPage.realmQuery.getProductRecord(pProductPage.entity).setNotes((String) pValue);
			break;
		default:
			Log.w(TAG, "cannot set field " + key.name());
		}
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createProductGalleryFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) GalleryFieldReader.create(this, pValueType);
	}

	// Reads the gallery block fields; images without a picture url are skipped.
	static Object readGalleryField(final ProductDetailsPage pProductPage, final Class<?> pType, final Enum pKey) throws LookupException {
		GalleryBlockPresenter.GalleryKey key = (GalleryBlockPresenter.GalleryKey) pKey;
		Object value;
		switch (key) {
		case ENTITY_ID:
			value = pType.cast(pProductPage.entity.getId());
			break;
		case GALLERY_IMAGES:
			// A new list is built on each call, so callers may sort or change it without affecting
			// the entity's images.
			ArrayList<GalleryImage> images = new ArrayList<>();
			for (Image image : pProductPage.entity.getGalleryImages()) {
				if (!AppUtils.isEmpty(image.getFileName())) {
					images.add(new GalleryImage(image.getId(), image.getSubtitle(), image.getFileName()));
				}
			}
			// Sorting happens after filtering and follows GalleryImage's natural order; the
			// requested type must accept an ArrayList, or type.cast throws.
			Collections.sort(images);
			value = pType.cast(images);
			break;
		default:
			String msg = "cannot get field " + key.name();
			Log.w(TAG, msg);
			throw new LookupException(msg);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createProductCategoryFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) CategoryFieldReader.create(this, pValueType);
	}

	// Reads the category list block fields of the product.
	static Object readCategoryField(final ProductDetailsPage pProductPage, final Class<?> pType, final Enum pKey) throws LookupException {
		CategoryListBlock.CategoryKey key = (CategoryListBlock.CategoryKey) pKey;
		Object value;
		switch (key) {
		case CATEGORY_LIST_PAGE_ITEM:
			// Builds a category list limited to product categories that contain this product's id.
			value = pType.cast(pProductPage.dataSource.getCategoryLists()
					.setCategoryType(de.elmenex.messeapp.core.realm.category.CategoryType.PRODUCT)
					.setCategorizedItemId(pProductPage.entity.getId())
					.build());
			break;
		case CATEGORY_TYPE:
			// Returns the product value of the realm category enum for every entity; it is fully
			// qualified so it is not confused with the CategoryType used by getCategory.
			value = pType.cast(de.elmenex.messeapp.core.realm.category.CategoryType.PRODUCT);
			break;
		default:
			String msg = "cannot get field " + key.name();
			Log.w(TAG, msg);
			throw new LookupException(msg);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createExhibitorListFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) ExhibitorListFieldGetter.create(this, pValueType);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createTrademarkListFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) TrademarkListFieldGetter.create(this, pValueType);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>, V> FieldGetter<E, V> createLinkListFieldGetter(Class<V> pValueType) {
		return (FieldGetter<E, V>) LinkListFieldGetter.create(this, pValueType);
	}

}
