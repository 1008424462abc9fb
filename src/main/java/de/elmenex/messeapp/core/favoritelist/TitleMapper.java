/*
 * Maps a favorite entity to the localized heading of its section, chosen by the entity's class;
 * the presenter passes the shared instance to ListUtils when grouping its items into sections.
 */
package de.elmenex.messeapp.core.favoritelist;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.functions.Function;
import io.realm.RealmObject;

final class TitleMapper implements Function {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private final static TitleMapper INSTANCE = new TitleMapper();

    private TitleMapper() {}

    public static Function getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entity) throws Exception {

        // Throws ClassCastException if the input is not a RealmObject.
        RealmObject item = (RealmObject) entity;

        String title;

        // Checks run in this order and the first matching instanceof wins, mirroring the type
        // order the presenter uses for binding and clicks.
        if (item instanceof CatalogEntry) {
            title = AppUtils.getString(R.string.fav_exhibitors);
        } else if (item instanceof Item) {
            title = AppUtils.getString(R.string.fav_dates);
        } else if (item instanceof SyncEntry) {
            title = AppUtils.getString(R.string.btn_products);
        } else if (item instanceof Trademark) {
            title = AppUtils.getString(R.string.btn_trademarks);
        } else if (item instanceof EventRecord) {
            title = AppUtils.getString(R.string.btn_news);
        } else {
            // Any other class gets an empty heading instead of an error.
            title = "";
        }

        return title;
    }
}
