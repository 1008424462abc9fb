/*
 * Copies per-user content (favorites, notes, calendar and contact keys, read flags) from an old
 * SQLite database file into the per-topic user Realm. doInBackground opens the file read-only and
 * calls eight find methods, each querying one table and appending RelationRecords to a map keyed
 * by topic through add. For each topic the data store knows, it switches the data store to that
 * topic and writes the topic's list in one Realm transaction. It then switches back and logs a
 * total count. A failing table query is logged and skipped so the other tables still run, while
 * any other exception ends the whole migration with a warning.
 */
package de.elmenex.messeapp.core.datamigration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This task is responsible for transferring all user content relations from the old ORMLite SQLite database to the new Realm database.
 */
public class OrmLiteUserContentMigrationTask extends DataMigrationTask
{
    private static final String LOGTAG = "OrmLiteMigration";
    /**
     * Column names shared by several user content tables; the id column differs per table and is
     * written inline in each find method.
     */
    private static final String TOPIC_FIELD = "topic";
    private static final String IS_READ_FIELD = "isRead";
    private static final String CALENDAR_KEY_FIELD = "calendarLookupKey";
    private static final String CONTACT_KEY_FIELD = "contactLookupKey";
    private static final String NOTES_FIELD = "notes";
    private static final String FAV_DELETED_FIELD = "favoriteDeleted";
    private static final String FAV_TIMESTAMP_FIELD = "favoriteTimestamp";

    public OrmLiteUserContentMigrationTask(AppContext app) {
        super(app);
    }

    @Override
    public DataMigrationMode getDataMigrationMode() {
        // The manager runs this task after a full data update rather than at start, so the topics
        // it looks up below can be resolved.
        return DataMigrationMode.AFTER_FULL_UPDATE;
    }

    @Override
    public int getTargetAppcoreVersion() {
        return 290000;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // The old database is located by file name in the app's database directory; if it is
        // missing, the task returns without opening Realm at all.
        File databaseFile = application.getDatabasePath("messeORMLite.db");

        if(!databaseFile.exists())
        {
            Log.i(LOGTAG, "no ormlite db found, nothing to migrate");
            return null;
        }

        // Opened read-only so the old data is never changed; try-with-resources closes it on every
        // exit path, including the exception caught below.
        try(SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY))
        {
            // Maps a topic name to all records collected for it from every table; HashMap gives no
            // fixed order, so topics are written in unspecified order.
            Map<String, List<RelationRecord>> userContent = new HashMap<>();
            Log.i(LOGTAG, "migrating events ...");
            // Each find method catches its own exceptions, so a missing table or column drops only
            // that content type and the rest still migrate.
            findEvents(userContent, db);
            Log.i(LOGTAG, "migrating event dates ...");
            findSubevents(userContent, db);
            Log.i(LOGTAG, "migrating exhibitors ...");
            findExhibitors(userContent, db);
            Log.i(LOGTAG, "migrating news items ...");
            findNewsItems(userContent, db);
            Log.i(LOGTAG, "migrating persons ...");
            findPersons(userContent, db);
            Log.i(LOGTAG, "migrating products ...");
            findProducts(userContent, db);
            Log.i(LOGTAG, "migrating trademarks ...");
            findTrademarks(userContent, db);
            Log.i(LOGTAG, "migrating custom entities ...");
            findSpecialFairItems(userContent, db);

            // run a transaction for every topic
            for(String topic : userContent.keySet())
            {
                AppDataStore dataStore = AppContext.getInstance().getDataStore();
                // A null result means the topic is not known to the data store, and its collected
                // records are not written anywhere.
                Topic topicConfig = dataStore.getTopic(topic, false);

                if(topicConfig == null)
                    continue;

                // Read before switching, so the finally block can restore whatever topic was
                // active when the migration started.
                final Topic migrationConfig = dataStore.getCurrentTopic();
                // The topic's config is switched to before the Realm write. The current config
                // read just before it is switched back to in the finally block.
                dataStore.switchTopic(topicConfig, false);

                // Each topic gets its own user content Realm instance, which try-with-resources
                // closes.
                try(Realm realm = AppContext.getInstance().getUserRealm())
                {
                    // If this transaction throws, the finally block restores the topic first, then
                    // the exception leaves the loop and reaches the outer catch, so topics not yet
                    // visited are not written.
                    realm.executeTransaction(MigrationTaskTransaction.create(userContent, topic));
                }
                finally
                {
                    // save the migration config again, even if the transaction failed
                    dataStore.switchTopic(migrationConfig, false);
                }
            }

            // Sums the list sizes of every topic in the map, including topics skipped above; for
            // lists of 3 and 5 the result is 8, and an empty map gives the seed 0.
            int totalMigratedItems = (Integer) io.reactivex.Observable.fromIterable(userContent.values())
                                               .reduce(0, MigrationResultCombiner.getInstance())
                                               .blockingGet();
            Log.i(LOGTAG, "migration successful, " + totalMigratedItems + " user content(s) migrated to realm");
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "migration failed", e);
        }

        return null;
    }

    private void findEvents(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // Only favorites exist for events, so rows without a positive favorite timestamp carry
        // nothing worth migrating.
        try(Cursor c = db.rawQuery("SELECT * FROM EventUserContent WHERE favoriteTimestamp > 0", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String eventId = untopifyId(c.getString(c.getColumnIndex("eventId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));

                RelationRecord userContentItem = createUserContent(UserContentType.EVENT, eventId);
                // Events have no deletion flag in this table, so the relation is always built as
                // not deleted.
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, false));

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate events", e);
        }
    }

    private void findSubevents(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // A subevent row is kept if any one of favorite, non-empty note or calendar key is set; a
        // row with only a note yields a record whose favorite timestamp is 0.
        try(Cursor c = db.rawQuery("SELECT * FROM SubeventUserContent WHERE favoriteTimestamp > 0 OR (notes IS NOT NULL AND notes <> '') OR calendarLookupKey > 0", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String subeventId = untopifyId(c.getString(c.getColumnIndex("subeventId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));
                // SQLite has no boolean type; the flag is stored as an integer and any nonzero
                // value counts as deleted.
                boolean favoriteDeleted = c.getInt(c.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = c.getString(c.getColumnIndex(NOTES_FIELD));
                long calendarKey = c.getLong(c.getColumnIndex(CALENDAR_KEY_FIELD));

                RelationRecord userContentItem = createUserContent(UserContentType.EVENT_DATE, subeventId);
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, favoriteDeleted));
                userContentItem.setDetails(notes);
                userContentItem.setCalendarKey(calendarKey);

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate event dates", e);
        }
    }

    private void findExhibitors(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // Exhibitors are the only table here carrying all of favorite, notes, contact key and
        // calendar key, and any one of them qualifies the row.
        try(Cursor c = db.rawQuery("SELECT * FROM ExhibitorUserContent WHERE favoriteTimestamp > 0 OR (notes IS NOT NULL AND notes <> '') OR (contactLookupKey IS NOT NULL AND contactLookupKey <> '') OR calendarLookupKey > 0", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String exhibitorId = untopifyId(c.getString(c.getColumnIndex("exhibitorId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean favoriteDeleted = c.getInt(c.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = c.getString(c.getColumnIndex(NOTES_FIELD));
                String contactKey = c.getString(c.getColumnIndex(CONTACT_KEY_FIELD));
                long calendarKey = c.getLong(c.getColumnIndex(CALENDAR_KEY_FIELD));

                RelationRecord userContentItem = createUserContent(UserContentType.EXHIBITOR, exhibitorId);
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, favoriteDeleted));
                userContentItem.setDetails(notes);
                userContentItem.setContactKey(contactKey);
                userContentItem.setCalendarKey(calendarKey);

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate exhibitors", e);
        }
    }

    private void findNewsItems(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // For news items the read flag alone is enough to keep a row, even without favorite or
        // note.
        try(Cursor c = db.rawQuery("SELECT * FROM NewsItemUserContent WHERE favoriteTimestamp > 0 OR (notes IS NOT NULL AND notes <> '') OR isRead <> 0", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String newsItemId = untopifyId(c.getString(c.getColumnIndex("newsItemId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean favoriteDeleted = c.getInt(c.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = c.getString(c.getColumnIndex(NOTES_FIELD));
                boolean isRead = c.getInt(c.getColumnIndex(IS_READ_FIELD)) != 0;

                RelationRecord userContentItem = createUserContent(UserContentType.NEWS_ITEM, newsItemId);
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, favoriteDeleted));
                userContentItem.setDetails(notes);
                userContentItem.setRead(isRead);

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate news items", e);
        }
    }

    private void findPersons(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // Persons carry favorites and contact keys but no notes, matching the columns read below.
        try(Cursor c = db.rawQuery("SELECT * FROM PersonUserContent WHERE favoriteTimestamp > 0 OR (contactLookupKey IS NOT NULL AND contactLookupKey <> '')", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String personId = untopifyId(c.getString(c.getColumnIndex("personId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean favoriteDeleted = c.getInt(c.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String contactKey = c.getString(c.getColumnIndex(CONTACT_KEY_FIELD));

                RelationRecord userContentItem = createUserContent(UserContentType.PERSON, personId);
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, favoriteDeleted));
                userContentItem.setContactKey(contactKey);

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate persons", e);
        }
    }

    private void findProducts(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // Products keep a row for a favorite or a non-empty note; there is no contact or calendar
        // key to migrate.
        try(Cursor c = db.rawQuery("SELECT * FROM ProductUserContent WHERE favoriteTimestamp > 0 OR (notes IS NOT NULL AND notes <> '')", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String productId = untopifyId(c.getString(c.getColumnIndex("productId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean favoriteDeleted = c.getInt(c.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = c.getString(c.getColumnIndex(NOTES_FIELD));

                RelationRecord userContentItem = createUserContent(UserContentType.PRODUCT, productId);
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, favoriteDeleted));
                userContentItem.setDetails(notes);

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate products", e);
        }
    }

    private void findTrademarks(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // Same filter and fields as products, for the trademark table.
        try(Cursor c = db.rawQuery("SELECT * FROM TrademarkUserContent WHERE favoriteTimestamp > 0 OR (notes IS NOT NULL AND notes <> '')", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String trademarkId = untopifyId(c.getString(c.getColumnIndex("trademarkId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean favoriteDeleted = c.getInt(c.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = c.getString(c.getColumnIndex(NOTES_FIELD));

                RelationRecord userContentItem = createUserContent(UserContentType.TRADEMARK, trademarkId);
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, favoriteDeleted));
                userContentItem.setDetails(notes);

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate trademarks", e);
        }
    }

    private void findSpecialFairItems(Map<String, List<RelationRecord>> userContent, SQLiteDatabase db)
    {
        // These rows become CUSTOM_ENTITY records and, like events, carry only a favorite
        // timestamp.
        try(Cursor c = db.rawQuery("SELECT * FROM SpecialFairItemUserContent WHERE favoriteTimestamp > 0", null))
        {
            while(c.moveToNext())
            {
                String topic = c.getString(c.getColumnIndex(TOPIC_FIELD));
                String specialFairItemId = untopifyId(c.getString(c.getColumnIndex("specialFairItemId")));
                long favoriteTimestamp = c.getLong(c.getColumnIndex(FAV_TIMESTAMP_FIELD));

                // The id is untopified first, so the record's related id and its realm id hold the
                // bare id without the topic prefix.
                RelationRecord userContentItem = createUserContent(UserContentType.CUSTOM_ENTITY, specialFairItemId);
                userContentItem.setRelation(new ContactEntry(favoriteTimestamp, false));

                add(userContent, userContentItem, topic);
            }

            c.close();
        }
        catch(Exception e)
        {
            Log.w(LOGTAG, "could not migrate custom entities", e);
        }
    }

    private void add(Map<String, List<RelationRecord>> userContent, RelationRecord item, String topic)
    {
        // The list for a topic is created on its first record; rows with the same id are appended
        // again, not merged here.
        if(!userContent.containsKey(topic))
            userContent.put(topic, new ArrayList<RelationRecord>());
        userContent.get(topic).add(item);
    }

    private RelationRecord createUserContent(UserContentType type, String relatedId)
    {
        RelationRecord ucItem = new RelationRecord();
        // The key joins the type's string form, a slash and the bare id, so the same id under two
        // content types gives two distinct keys within a topic.
        ucItem.setRealmId(type + "/" + relatedId);
        ucItem.setType(type);
        ucItem.setRelatedEntityRealmId(relatedId);
        return ucItem;
    }

    /**
     * Body of the per-topic transaction in doInBackground (MigrationTaskTransaction): writes the
     * topic's records into the realm, over the read records that the first update gave its news.
     */
    static void saveTopicRecords(Map userContent, String topic, Realm transactionRealm)
    {
        // copyToRealmOrUpdate overwrites an existing object with the same primary key instead of
        // inserting a second copy, so running the write again does not duplicate records.
        transactionRealm.copyToRealmOrUpdate((List<RelationRecord>) userContent.get(topic));
    }

    /**
     * Body of the counting step in doInBackground (MigrationResultCombiner): the running count plus
     * the size of the next topic's list.
     */
    static Integer addListSize(Integer count, List items)
    {
        // Combines the running count with one topic's list: a count of 3 and a list of 5 records
        // give 8.
        return count + items.size();
    }

    private String untopifyId(String id)
    {
        // strip everything up to and including a "##" separator
        int sharpIndex = id.indexOf("##");
        // Only the first separator is used: "topicA##42" becomes "42", "a##b##c" becomes "b##c",
        // and an id without "##" is returned unchanged. A null id throws here, and that exception
        // lands in the calling find method's catch, which skips the rest of that table.
        if(sharpIndex >= 0)
            id = id.substring(sharpIndex + 2); // 2 is the length of the sequence ##
        return id;
    }
}
