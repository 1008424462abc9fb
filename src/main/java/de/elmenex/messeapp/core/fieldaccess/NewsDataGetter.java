/*
 * Reads detail-options fields of the accessor's news entity. The name comes from the entity, while
 * favorite status and notes come from the cached relation record for it. Values are cast to the
 * type given at creation, and unknown keys log a warning and raise LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter.DataKey;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

final class NewsDataGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsDataGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsDataGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        DataKey key = (DataKey)keyId;
        RelationRecord entry;
        // The cache entry is fetched before the switch, so it is looked up even for ENTITY_NAME
        // and for keys that end in LookupException.
        entry = accessor.realmSession.getCacheEntry(accessor.entity);
        switch(key){
            case ENTITY_NAME :
                result = fieldType.cast(accessor.entity.getName());
                break;
            case FAVORITE_STATUS:
                result = fieldType.cast(entry.getRelation());
                break;
            case NOTES:
                result = fieldType.cast(entry.getDetails());
                break;
            default:
                String s = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, s);
                throw new LookupException(s);
        }
        return result;
    }
}
