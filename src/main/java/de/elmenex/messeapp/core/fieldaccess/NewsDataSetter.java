/*
 * Writes detail-options fields of the accessor's news entity. Only FAVORITE_STATUS is handled: the
 * relation is set on the cached record, the record is saved, and a SessionStatus event is posted
 * on the default EventBus.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter.DataKey;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import org.greenrobot.eventbus.EventBus;

final class NewsDataSetter implements FieldSetter {
    private final NewsDetailFieldAccessor accessor;

    private NewsDataSetter(NewsDetailFieldAccessor accessor)
    {
        this.accessor = accessor;
    }

    public static FieldSetter create(NewsDetailFieldAccessor accessor) {
        return new NewsDataSetter(accessor);
    }


    @Override
    public void set(Enum keyId, Object value)  {
        DataKey key = (DataKey)keyId;
        switch(key){
           case FAVORITE_STATUS:
                RelationRecord entry;
                entry = accessor.realmSession.getCacheEntry(accessor.entity);
                // value must be a ContactEntry, or this cast throws before anything is saved.
                entry.setRelation((ContactEntry) value);
                RelationRecord r = accessor.realmSession.getCacheRealm().copyToRealmOrUpdate(entry);
                // The event carries the record returned by copyToRealmOrUpdate, and is posted only after
                // the save.
                EventBus.getDefault().post(new SessionStatus(r));
                break;
            // Other keys are only logged; unlike the getters, no exception is raised, so the
            // caller is not told that the value was dropped.
            default: Log.w(DetailPageBase.TAG, "cannot set field "+key.name());
        }
    }
}
