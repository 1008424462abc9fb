/*
 * Reads title-block fields of the accessor's news entity: favorite status from the cached relation
 * record, and name and picture url from the entity. Picture version and hash are always 0L. Values
 * are cast to the type given at creation, and unknown keys log a warning and raise
 * LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter.TitleKey;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

final class NewsTitleBlockGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsTitleBlockGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsTitleBlockGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        TitleKey key = (TitleKey)keyId;
        switch(key){
            case FAVORITE_STATUS:
                // The cache entry is looked up only for FAVORITE_STATUS, so the other keys need no
                // session access.
                RelationRecord record = accessor.realmSession.getCacheEntry(accessor.entity);
                result = fieldType.cast(record.getRelation());
                break;
            case ENTITY_NAME:
                result = fieldType.cast(accessor.entity.getName());
                break;
            case PICTURE_URL:
                result = fieldType.cast(accessor.entity.getPictureUrl());
                break;
            case PICTURE_VERSION:
                // The fixed 0L is boxed as a Long, so the requested valueType must accept Long;
                // Long.class works, while Integer.class would throw ClassCastException.
                result = fieldType.cast(0L);
                break;
            case PICTURE_HASH:
                result = fieldType.cast(0L);
                break;
            default:
                String s = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, s);
                throw new LookupException(s);
        }
        return result;
    }
}
