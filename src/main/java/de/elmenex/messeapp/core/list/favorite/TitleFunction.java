package de.elmenex.messeapp.core.list.favorite;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.functions.Function;
import io.realm.RealmObject;

/** Section title of a favorite item. */
final class TitleFunction implements Function {

    /**
     * Stateless, so one shared instance serves all lists.
     */
    private static final TitleFunction INSTANCE = new TitleFunction();

    private TitleFunction() {
        // disallow instance creation from outside
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) throws Exception {
        // Non-RealmObject input throws ClassCastException. Items of other RealmObject types get an empty section
        // title.
        RealmObject o = (RealmObject)object;
        return o instanceof CatalogEntry ? AppUtils.getString(R.string.fav_appointments_exhibitors) :
               o instanceof Item   ? AppUtils.getString(R.string.fav_appointments_subevents) :
               "";
    }
}
