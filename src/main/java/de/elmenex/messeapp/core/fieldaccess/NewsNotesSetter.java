package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter.NotesKey;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

/**
 * Setter for the NotesKey section; only NOTES can be written.
 */
final class NewsNotesSetter implements FieldSetter {
    private final NewsDetailFieldAccessor accessor;

    private NewsNotesSetter(NewsDetailFieldAccessor accessor)
    {
        this.accessor = accessor;
    }

    public static FieldSetter create(NewsDetailFieldAccessor accessor) {
        return new NewsNotesSetter(accessor);
    }


    @Override
    public void set(Enum keyId, Object value)  {
        NotesKey key = (NotesKey)keyId;
        switch(key){
            case NOTES:
                RelationRecord entry;
                entry = accessor.realmSession.getCacheEntry(accessor.entity);
                // Only the cached entry is changed; unlike the favorite setters, no copyToRealmOrUpdate
                // call or status event follows. value must be a String.
                entry.setDetails((String) value);
                break;
            default: Log.w(DetailPageBase.TAG, "cannot set field "+key.name());
        }
    }
}
