package de.elmenex.messeapp.core.realm.bookmarks;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

/**
 * Stores the serialized set through the a overload that matches the type ContentType.toFlags
 * returns. getDataSources reads it back through c().
 */
final class SetCalendarDataSourcesTransaction implements Realm.Transaction {

    private final CalendarContext context;
    private final EnumSet dataSources;

    private SetCalendarDataSourcesTransaction(CalendarContext calendarContext, EnumSet dataSources) {
        this.context = calendarContext;
        this.dataSources = dataSources;
    }

    public static Realm.Transaction create(CalendarContext context, EnumSet dataSources) {
        return new SetCalendarDataSourcesTransaction(context, dataSources);
    }

    @Override
    public void execute(Realm realm) {
        context.a(ContentType.toFlags(dataSources));
    }

}
