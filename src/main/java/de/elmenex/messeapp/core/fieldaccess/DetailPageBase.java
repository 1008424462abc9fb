package de.elmenex.messeapp.core.fieldaccess;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.injection.PageItem;

import io.realm.Realm;

/**
 * BaseClass for detail-pages based on editable model-data.
 * Provides generic handling to read or write the entity directly based on a specific enum-key and an expected
 * resulting data-type.
 * @param <T> realm entity shown by the page, identified by its realm id.
 */
public abstract class DetailPageBase<T extends io.realm.RealmObject & Identifiable> extends PageItem {

    /**
     * key which hints to the kind of data which will be displayed.
     */
    public enum CategoryType {EXHIBITOR, PERSON, EVENT, SUBEVENT, PRODUCT, TRADEMARK, NEWS}

    /**
     * Subclasses inherit this tag, so their log lines all appear under "DetailPageBase".
     */
    protected static final String TAG = DetailPageBase.class.getSimpleName();

    protected T entity;

    protected DetailPageBuilder<T> store;
    protected Realm      realmConfig;
    protected Realm      realmDetails;

    DetailPageBase() {
        // This is an unchecked cast of whatever getDataSource returns.
        store        = (DetailPageBuilder<T>) getComponent().getDataSource();
        // These realms are assigned before any subclass constructor body runs, so subclasses may
        // build on them there. unregister closes both.
        realmConfig  = AppContext.getInstance().getRealm();
        realmDetails = AppContext.getInstance().getUserRealm();
    }

    /**
     * load target entity
     * @param clazz class of the entity
     * @param id entities realm id
     */
    void loadEntity(Class<T> clazz, String id) {
        // The lookup uses the field name "realmId" and the given id. No check follows before
        // readers dereference entity.
        entity = realmConfig.where(clazz).equalTo("realmId", id).findFirst();
    }

    /**
     * accessor to entity
     * @return entity set by {@link #loadEntity(Class, String)}
     */
    public T getEntity() {
        return entity;
    }

    /**
     * closes the realm-instances opened by this page
     */
    @Override
    protected void unregister() {
        super.unregister();

        // Both realms are closed here, so anything a subclass built on them must not be used after
        // super.unregister returns.
        realmConfig.close();
        realmDetails.close();
    }

    /**
     * hint of the type of the handled entity
     * @return category-type
     */
    abstract CategoryType getCategory();

    /**
     * accessor to field-keys for read-access from outside the class
     * @param keyType  type of the key for which a field-getter will be looked up
     * @param valueType expected resulting type of the value
     * @param <E> Enum of the the keys field
     * @param <V> expected resulting type of the value.
     * @return field-getter for the keys of the requested type
     * @throws LookupException if no field-getter is configured for the key type.
     */
    public abstract <E extends Enum<E>, V> FieldGetter<E, V> getFieldReader(Class<E> keyType, Class<V> valueType) throws LookupException;

    /**
     * accessor to field-keys for write-access from outside the class
     * @param keyType type of the key for which a field-setter will be looked up
     * @param valueType expected value-type
     * @param <E> Enum of the the keys field
     * @param <V> expected value-type
     * @return field-setter for the keys of the requested type
     * @throws LookupException if no field-setter is configured for the key type.
     */
    public abstract <E extends Enum<E>, V> FieldSetter<E, V> getFieldWriter(Class<E> keyType, Class<V> valueType) throws LookupException;
}
