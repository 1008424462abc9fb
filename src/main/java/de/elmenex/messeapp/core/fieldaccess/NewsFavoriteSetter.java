/*
 * Writes title-block fields of the accessor's news entity. Only FAVORITE_STATUS is handled: the
 * relation is set on the cached record, the record is saved with copyToRealmOrUpdate, and a
 * SessionStatus event is posted. This matches what the DataKey setter does for the same status,
 * reached here through TitleKey instead.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter.TitleKey;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import org.greenrobot.eventbus.EventBus;

final class NewsFavoriteSetter implements FieldSetter {
    private final NewsDetailFieldAccessor accessor;

    private NewsFavoriteSetter(NewsDetailFieldAccessor accessor)
    {
        this.accessor = accessor;
    }

    public static FieldSetter create(NewsDetailFieldAccessor accessor) {
        return new NewsFavoriteSetter(accessor);
    }


    @Override
    public void set(Enum keyId, Object value)  {
        TitleKey key = (TitleKey)keyId;
        switch(key){
            case FAVORITE_STATUS:
                // value must be a ContactEntry, or this cast throws before anything changes.
                ContactEntry status = (ContactEntry)value;
                RelationRecord record = accessor.realmSession.getCacheEntry(accessor.entity);
                record.setRelation(status);
                record = accessor.realmSession.getCacheRealm().copyToRealmOrUpdate(record);
                // The event carries the record returned by copyToRealmOrUpdate, and is posted only after
                // the save.
                EventBus.getDefault().post(new SessionStatus(record));
                break;
            // Other keys are logged and ignored, with no exception raised.
            default: Log.w(DetailPageBase.TAG, "cannot set field "+key.name());
        }
    }
}
