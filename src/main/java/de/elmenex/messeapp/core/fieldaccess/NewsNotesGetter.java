/*
 * Reads notes-block fields of the accessor's news entity: the name from the entity itself, and the
 * notes text from the cached relation record. Values are cast to the type given at creation, and
 * unknown keys log a warning and raise LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter.NotesKey;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

final class NewsNotesGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsNotesGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsNotesGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        NotesKey key = (NotesKey)keyId;
        switch(key){
            case ENTITY_NAME :
                // ENTITY_NAME reads the entity directly, with no session access.
                result = fieldType.cast(accessor.entity.getName());
                break;
            case NOTES:
                RelationRecord entry;
                // Unlike NewsDataGetter, this getter looks up the cache entry only when NOTES is
                // asked for, not for every key.
                entry = accessor.realmSession.getCacheEntry(accessor.entity);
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
