package de.elmenex.messeapp.core.favoritelist;

import de.elmenex.messeapp.core.AppResources;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.a.c.g;
import io.realm.bo;

/**
 * Stateless singleton that maps a favorite item to the header text of its section.
 */
final class TitleMapper implements g {

    private final static TitleMapper INSTANCE = new TitleMapper();

    private TitleMapper() {}

    public static g getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object entity) throws Exception {

        // Throws ClassCastException if the input is not a bo.
        bo item = (bo) entity;

        String title;

        if (item instanceof CatalogEntry) {
            title = AppUtils.getString(AppResources.StringResources.fav_exhibitors);
        } else if (item instanceof Item) {
            title = AppUtils.getString(AppResources.StringResources.fav_dates);
        } else if (item instanceof SyncEntry) {
            title = AppUtils.getString(AppResources.StringResources.btn_products);
        } else if (item instanceof Trademark) {
            title = AppUtils.getString(AppResources.StringResources.btn_trademarks);
        } else if (item instanceof EventRecord) {
            title = AppUtils.getString(AppResources.StringResources.btn_news);
        } else {
            // Items of any other type fall under an empty header.
            title = "";
        }

        return title;
    }
}
