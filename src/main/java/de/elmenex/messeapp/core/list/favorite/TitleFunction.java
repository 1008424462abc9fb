package de.elmenex.messeapp.core.list.favorite;

import de.elmenex.messeapp.core.AppResources;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.a.c.g;
import io.realm.bo;

/** Section title of a favorite item. */
final class TitleFunction implements g {

    /**
     * Stateless, so one shared instance serves all lists.
     */
    private static final TitleFunction INSTANCE = new TitleFunction();

    private TitleFunction() {
        // disallow instance creation from outside
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) throws Exception {
        // Non-bo input throws ClassCastException. Items of other bo types get an empty section
        // title.
        bo o = (bo)object;
        return o instanceof CatalogEntry ? AppUtils.getString(AppResources.StringResources.fav_appointments_exhibitors) :
               o instanceof Item   ? AppUtils.getString(AppResources.StringResources.fav_appointments_subevents) :
               "";
    }
}
