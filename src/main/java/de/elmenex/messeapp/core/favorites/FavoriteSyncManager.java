/*
 * Synchronises the user's favourites with a backend in both directions and exports favourites and
 * notes as a CSV file to share. A change calls scheduleSync, which folds repeated calls into one
 * delayed run on the main looper; FavoriteSyncTask later calls runSync. runSync sends every
 * relation record changed since the saved last sync time, and onResponse writes the server's
 * favourites back into the user content realm, shifting their times by the offset between device
 * and server clocks. Progress is signalled on the EventBus: a sticky NoteEntry while a sync is
 * pending, a model ContactEntry on failure or missing login, and a TimestampHolder on success. The
 * syncScheduled flag and syncTimestamp are shared between scheduling, request and response.
 */
package de.elmenex.messeapp.core.favorites;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import okhttp3.Request;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.model.ContactEntry;
import de.elmenex.messeapp.core.model.NoteEntry;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.model.TimestampHolder;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.CsvExporter;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.File;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FavoriteSyncManager implements CsvExporter.Listener, retrofit2.Callback<FavoriteSyncResponse> {

    /**
     * The base URL and activity arrive as providers, so each sync and each export reads the
     * current value rather than one fixed at construction.
     */
    @Inject
    FavoriteSyncManager(Retrofit.Builder retrofitBuilder,
                        Provider<String> baseUrlProvider,
                        ConfigSource session,
                        Provider<BaseActivity> activityProvider) {
        this.retrofitBuilder = retrofitBuilder;
        this.baseUrlProvider = baseUrlProvider;
        this.session = session;
        this.activityProvider = activityProvider;
    }

    public void scheduleSync() {
        // Five seconds of delay lets a burst of changes that arrives while a run is pending go out
        // in one request.
        scheduleSyncAfter(5);
    }

    /**
     * Called after a local favourite or note change (and when the app comes to the foreground).
     * Without a login there is nothing to sync and no failure is reported; otherwise the change
     * goes out with the next debounced sync.
     */
    public void notifyChanged() {
        // Checking the login here avoids the failure event that scheduleSyncAfter posts when no
        // login exists.
        if (session.isActivated()) {
            scheduleSync();
        }
    }

    /**
     * Schedules runSync after the given number of seconds. Without a login it posts the failure
     * event and returns. If a run is already pending, the call is ignored and the pending run
     * keeps its own delay.
     */
    public void scheduleSyncAfter(int seconds) {
        if (!session.isActivated()) {
            EventBus.getDefault().post(new de.elmenex.messeapp.core.model.ContactEntry());
            return;
        }

        if (syncScheduled) {
            Log.d(TAG, "favorite sync already scheduled");
            return;
        }

        // The flag is set before the task is posted, so calls that arrive before runSync clears it
        // are dropped. runSync resets it when it starts, so a change made while the request is in
        // flight schedules a new run.
        syncScheduled = true;
        // post a sticky and remove it after sync has finished
        EventBus.getDefault().postSticky(new NoteEntry());

        Log.d(TAG, "favorite sync scheduled");
        // seconds * 1000 converts to milliseconds, e.g. 5 gives 5000. The Handler is bound to the
        // main looper, so runSync and its realm reads run on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(
                FavoriteSyncTask.create(this), seconds * 1000);
    }

    @Override
    public void onResponse(Call<FavoriteSyncResponse> call,
                                 Response<FavoriteSyncResponse> response) {
        // The sticky pending event is removed before anything else, so every outcome below clears
        // it.
        EventBus.getDefault().removeStickyEvent(NoteEntry.class);

        // Any status other than 200, including other 2xx codes, counts as a failure: the failure
        // event is posted, the request is logged with its headers and body, and a toast is shown.
        // The last sync time stays unchanged.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            EventBus.getDefault().post(new de.elmenex.messeapp.core.model.ContactEntry());
            Request rq = call.request();
            String body = AppUtils.readRequestBody(rq);
            Log.e(TAG, "favorite synchronization failed: " + response.code() + " " +
                    response.message() + " : " + rq + "\n\nHeaders:\n" + rq.headers().toString() + "\nBody:\n" + body);
            Toast.makeText(activityProvider.get(),
                    R.string.fav_sync_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        FavoriteSyncResponse favoriteSyncResponse = response.body();
        String responseCurrentTime = favoriteSyncResponse.currentTime;

        // Device time is taken when the response arrives and paired with the server's reported
        // current time to estimate the clock offset.
        long localRequestTime = System.currentTimeMillis();
        long backendRequestTime = parseTime(responseCurrentTime);

        // If the server time cannot be parsed, the handler returns without saving the sync time,
        // applying changes or posting the failure event, so the next run resends from the previous
        // last sync time.
        if (backendRequestTime < 0) {
            Log.e(TAG, "wrong format for backend current time: " + responseCurrentTime);
            return;
        }

        // The saved value is syncTimestamp, the start time of the answered run, which the callback
        // wrapper in runSync restores. It is not the time the response arrived, so records with a
        // favoriteTimestamp later than this start time are sent again by the next run's query.
        AppUtils.getPreferences().edit()
                .putLong("lastFavSyncTimestamp", syncTimestamp)
                .apply();

        // Converts server times to device time. For example, a device clock at 12:00:10 and a
        // server clock at 12:00:00 give +10000 ms, which is added to every lastModified value
        // below.
        long timeShift = localRequestTime - backendRequestTime;
        applyServerChanges(favoriteSyncResponse.favorites, timeShift);
        EventBus.getDefault().post(new TimestampHolder(syncTimestamp));
        Log.i(TAG, "favorite synchronization successful");
    }

    /**
     * Handles network and conversion errors: the pending sticky event is cleared, the failure
     * event is posted and a toast is shown. The last sync time is not touched, so the next run
     * sends the same changes again.
     */
    @Override
    public void onFailure(Call<FavoriteSyncResponse> call, Throwable t) {
        EventBus.getDefault().removeStickyEvent(NoteEntry.class);
        EventBus.getDefault().post(new de.elmenex.messeapp.core.model.ContactEntry());
        Log.e(TAG, "favorite synchronization failed", t);
        Toast.makeText(activityProvider.get(),
                R.string.fav_sync_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds all rows on the calling thread, then CsvExporter writes them to
     * favoritesAndNotes.csv; the result comes back through the Listener methods below.
     */
    public void exportFavoritesCsv() {
        List<List<String>> csvLines = buildCsvRows();
        CsvExporter csv = new CsvExporter(this);
        csv.write(csvLines);
        csv.export("favoritesAndNotes.csv");
    }

    @Override
    public void shareExportFile(File exportFile) {
        // create a share intent with CSV file
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // A content:// Uri of the manifest's FileProvider; receivers get read access to it.
        Uri exportUri = FileProvider.getUriForFile(AppUtils.getContext(),
                AppUtils.getContext().getPackageName() + ".fileprovider", exportFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, exportUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                AppUtils.getString(R.string.favorites_csv_export_subject));
        // Wrapping the intent in a chooser makes the system show the app picker with the given
        // title instead of going straight to a default app.
        shareIntent = Intent.createChooser(shareIntent,
                AppUtils.getString(R.string.favorites_csv_export_title));
        activityProvider.get().startActivity(shareIntent);
    }

    @Override
    public void onError(Exception exception) {/*do nothing*/}

    /**
     * Produces one header row followed by the favourites of six content types in a fixed order.
     * The realm fetched here is used only to resolve entity names and URLs; appendRows reads the
     * favourite records from the secondary realm.
     */
    private List<List<String>> buildCsvRows() {

        Realm realm = activityProvider.get().getRealm();

        List<List<String>> lines = new LinkedList<>();
        lines.add(csvHeader());
        appendRows(realm, UserContentType.EXHIBITOR, lines);
        appendRows(realm, UserContentType.EVENT_DATE, lines);
        appendRows(realm, UserContentType.PERSON, lines);
        appendRows(realm, UserContentType.NEWS_ITEM, lines);
        appendRows(realm, UserContentType.PRODUCT, lines);
        appendRows(realm, UserContentType.TRADEMARK, lines);

        return lines;
    }

    /**
     * Each favourite becomes one five-column row in the order of csvHeader: type label, entity
     * title, the record's note, X when the record is pending, and the entity's URL or note.
     */
    private void appendRows(Realm realm, UserContentType type, List<List<String>> lines) {

        // The records live in the user content realm, the entities in the content realm.
        RealmResults<RelationRecord> records = RealmCategoryHelper.queryFavorites(activityProvider.get().getSecondaryRealm(), type);
        String typeLabel = typeLabel(type);

        for (RelationRecord record : records) {
            String recordType = typeLabel;
            // findFirst gives null when the content realm holds no entity with this realmId;
            // entityTitle and entityNote then return empty strings.
            Identifiable entity = findEntity(realm, type, record.getRelatedEntityRealmId());

            List<String> line = new LinkedList<>();
            line.add(recordType);
            line.add(entityTitle(entity));
            line.add(record.getNote() == null ? "" : record.getNote());
            line.add(record.isPending() ? "X" : "");
            line.add(entityNote(entity));

            lines.add(line);
        }
    }

    /**
     * Any type outside the six exported ones throws, so adding a type to buildCsvRows also needs a
     * case here.
     */
    private String typeLabel(UserContentType type) {
        String result;
        switch (type) {
            case EXHIBITOR:
                result = AppUtils.getString(R.string.favorites_csv_type_exhibitor);
                break;
            case EVENT_DATE:
                result = AppUtils.getString(R.string.favorites_csv_type_subevent);
                break;
            case PERSON:
                result = AppUtils.getString(R.string.favorites_csv_type_person);
                break;
            case NEWS_ITEM:
                result = AppUtils.getString(R.string.favorites_csv_type_news);
                break;
            case PRODUCT:
                result = AppUtils.getString(R.string.favorites_csv_type_product);
                break;
            case TRADEMARK:
                result = AppUtils.getString(R.string.favorites_csv_type_trademark);
                break;
            default:
                throw new IllegalArgumentException("unknown user content type: " + type.name());
        }
        return result;
    }

    /**
     * A null entity gives an empty title, but a non-null entity of a class not listed here throws
     * IllegalArgumentException and aborts the whole export.
     */
    private String entityTitle(Identifiable entity) {
        String result;
        if (entity instanceof CatalogEntry) {
            result = ((CatalogEntry) entity).getName();
        } else if (entity instanceof Item) {
            result = ((Item) entity).getName();
        } else if (entity instanceof Company) {
            result = ((Company) entity).getShortName();
        } else if (entity instanceof EventRecord) {
            result = ((EventRecord) entity).getName();
        } else if (entity instanceof SyncEntry) {
            result = ((SyncEntry) entity).getName();
        } else if (entity instanceof Trademark) {
            result = ((Trademark) entity).getTitle();
        } else if (entity == null) {
            result = "";
        } else {
            throw new IllegalArgumentException("unknown entity type: " + entity.getClass().getCanonicalName());
        }
        return result;
    }

    /**
     * Unlike entityTitle, an unlisted class falls through to an empty string, and a null from a
     * getter is also turned into an empty string, so the URL column never holds null.
     */
    private String entityNote(Identifiable entity) {
        String result = "";
        if (entity instanceof CatalogEntry) {
            result = ((CatalogEntry) entity).getWebsiteUrl();
        } else if (entity instanceof Item) {
            result = ((Item) entity).getWebsite();
        } else if (entity instanceof Company) {
            result = "";
        } else if (entity instanceof EventRecord) {
            result = ((EventRecord) entity).getNote();
        } else if (entity instanceof SyncEntry) {
            result = "";
        } else if (entity instanceof Trademark) {
            result = "";
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * The entity class comes from RealmCategoryHelper for the type. The unchecked cast relies on
     * that mapping giving a RealmObject that is also Identifiable, and the query matches on the
     * record's related realmId.
     */
    @SuppressWarnings("unchecked")
    private <T extends RealmObject & Identifiable> T findEntity(Realm realm, UserContentType type, String realmId) {
        Class<T> clazz = (Class<T>) RealmCategoryHelper.getEntityClass(type);
        return realm.where(clazz).equalTo("realmId", realmId).findFirst();
    }

    private List<String> csvHeader() {
        return Arrays.asList(
                AppUtils.getString(R.string.favorites_csv_title_type),
                AppUtils.getString(R.string.favorites_csv_title_name),
                AppUtils.getString(R.string.favorites_csv_title_note),
                AppUtils.getString(R.string.favorites_csv_title_favorite),
                AppUtils.getString(R.string.favorites_csv_title_url));
    }

    /**
     * Runs when FavoriteSyncTask fires. It clears the scheduled flag first so new changes can
     * schedule another run, records the start time, and sends every favourite changed since the
     * last successful sync.
     */
    final void runSync() {
        syncScheduled = false;
        syncTimestamp = System.currentTimeMillis();

        UserProfile userProfile = session.getProfile();

        // The value is 0 before the first successful sync, so that run sends every favourite with
        // a positive favoriteTimestamp and sends the epoch as lastSyncTime.
        long lastFavSyncTimestamp = AppUtils.getPreferences().getLong("lastFavSyncTimestamp", 0);

        // collect changed favorites
        List<FavoriteRecord> changedFavorites = collectChangedFavorites(lastFavSyncTimestamp);

        // build request object
        FavoriteSyncRequest request = new FavoriteSyncRequest();
        request.changedFavorites = changedFavorites;
        // Device time read again a moment after syncTimestamp was set; the server's response time
        // is compared against its own clock, not against this value.
        request.currentTime = formatTime(System.currentTimeMillis());
        request.lastSyncTime = formatTime(lastFavSyncTimestamp);

        // initialize retrofit service
        FavoriteSyncResource service = retrofitBuilder
                .baseUrl(baseUrlProvider.get())
                .build()
                .create(FavoriteSyncResource.class);

        // start the synchronization
        String anonymousId = userProfile.getUserId();
        // anonymousId and profileId are both the profile's user id; the session id is the name of
        // the configured match topic.
        String profileId = userProfile.getUserId();
        String sessionId = AppContext.getInstance().getAppConfig().getMatchTopic().getName();
        // The integer division truncates to whole seconds, e.g. 1234567 ms gives 1234.
        long timestamp = System.currentTimeMillis() / 1000;
        // The hash is SHA-256 of the profile's verified value concatenated with the timestamp in
        // seconds, and both values are sent with the call.
        String hash = AppUtils.sha256(userProfile.getVerified() + timestamp);

        Call<FavoriteSyncResponse> call = service.syncFavorites(
                anonymousId, profileId, sessionId, hash, timestamp, request);
        // Async; onResponse or onFailure is called on this instance with this run's start time.
        final long requestTimestamp = syncTimestamp;
        call.enqueue(new Callback<FavoriteSyncResponse>() {
            @Override
            public void onResponse(Call<FavoriteSyncResponse> c, Response<FavoriteSyncResponse> r) {
                // Another runSync may have overwritten the shared field while this request was in
                // flight. Restoring it before delegating makes onResponse save the start time of
                // the request that was actually answered.
                syncTimestamp = requestTimestamp;
                FavoriteSyncManager.this.onResponse(c, r);
            }

            @Override
            public void onFailure(Call<FavoriteSyncResponse> c, Throwable t) {
                // onFailure does not read syncTimestamp, so no restore is needed here.
                FavoriteSyncManager.this.onFailure(c, t);
            }
        });
    }

    /**
     * Reads five types from the secondary realm. PERSON favourites are exported to CSV but are
     * never sent, and toEntityType never accepts them from the server either.
     */
    private List<FavoriteRecord> collectChangedFavorites(long lastSyncTimestamp) {
        Realm realm = activityProvider.get().getSecondaryRealm();

        List<FavoriteRecord> favorites = new ArrayList<>();
        addChangedFavorites(realm, UserContentType.EXHIBITOR, favorites, lastSyncTimestamp);
        addChangedFavorites(realm, UserContentType.PRODUCT, favorites, lastSyncTimestamp);
        addChangedFavorites(realm, UserContentType.TRADEMARK, favorites, lastSyncTimestamp);
        addChangedFavorites(realm, UserContentType.EVENT_DATE, favorites, lastSyncTimestamp);
        addChangedFavorites(realm, UserContentType.NEWS_ITEM, favorites, lastSyncTimestamp);
        return favorites;
    }

    /**
     * Maps favourite types to the codes written to and read from FavoriteRecord.kind; incoming
     * codes are matched without regard to case.
     */
    private enum FavoriteKind {

        EXHIBITOR("organization"),
        PRODUCT("product"),
        TRADEMARK("trademark"),
        EVENT_DATE("eventdate"),
        NEWS("news"),
        UNKNOWN("unknown"),
        ;

        /**
         * Returns null rather than UNKNOWN when no code matches: "NEWS" gives NEWS, while "person"
         * or a null code gives null. A received "unknown" gives UNKNOWN, which toEntityType also
         * maps to null.
         */
        public static FavoriteKind fromCode(String code) {
            FavoriteKind result = null;
            for (FavoriteKind k : values()) {
                if (k.code.equalsIgnoreCase(code)) {
                    result = k;
                    break;
                }
            }
            return result;
        }

        private FavoriteKind(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        private String code;
    }

    /**
     * A type without a code, such as PERSON, maps to UNKNOWN instead of throwing;
     * collectChangedFavorites only passes the five coded types.
     */
    private FavoriteKind toFavoriteKind(UserContentType type) {
        FavoriteKind result;
        switch (type) {
            case EXHIBITOR:
                result = FavoriteKind.EXHIBITOR;
                break;
            case EVENT_DATE:
                result = FavoriteKind.EVENT_DATE;
                break;
            case NEWS_ITEM:
                result = FavoriteKind.NEWS;
                break;
            case PRODUCT:
                result = FavoriteKind.PRODUCT;
                break;
            case TRADEMARK:
                result = FavoriteKind.TRADEMARK;
                break;
            default:
                result = FavoriteKind.UNKNOWN;

        }
        return result;
    }

    /**
     * Reverses toFavoriteKind for the five synced kinds; UNKNOWN and null give null, and
     * applyServerChanges skips that favourite.
     */
    private UserContentType toEntityType(FavoriteKind kind) {
        UserContentType result;

        // unknown codes yield no kind
        if (kind == null) {
            return null;
        }

        switch (kind) {

            case EXHIBITOR:
                result = UserContentType.EXHIBITOR;
                break;
            case PRODUCT:
                result = UserContentType.PRODUCT;
                break;
            case EVENT_DATE:
                result = UserContentType.EVENT_DATE;
                break;
            case TRADEMARK:
                result = UserContentType.TRADEMARK;
                break;
            case NEWS:
                result = UserContentType.NEWS_ITEM;
                break;
            default:
                result = null;
        }

        return result;
    }

    /**
     * Selects records of this type by their stored type name whose favoriteTimestamp is strictly
     * greater than the last sync time, so a record stamped at exactly that millisecond is not sent
     * again.
     */
    private void addChangedFavorites(Realm realm,
                                     UserContentType type,
                                     List<FavoriteRecord> target,
                                     long lastSyncTimestamp) {

        String tn = type.name();

        RealmResults<RelationRecord> result = realm.where(RelationRecord.class)
                .equalTo("typeString", tn)
                .greaterThan("favoriteTimestamp", lastSyncTimestamp)
                .findAll();

        for (RelationRecord rr : result) {

            FavoriteRecord fav = new FavoriteRecord();
            fav.id = rr.getRelatedEntityRealmId();
            fav.kind = toFavoriteKind(type).getCode();

            // relation.timestamp is read without a null check, so every matched record must carry
            // a relation entry; its timestamp becomes lastModified in device time.
            de.elmenex.common.data.model.ContactEntry relation = rr.getRelation();
            fav.lastModified = formatTime(relation.timestamp);
            fav.deleted = relation.deleted;

            target.add(fav);
        }
    }

    /**
     * For each server favourite, maps its kind to a content type, shifts its lastModified into
     * device time, and writes it in its own realm transaction, posting a SessionStatus with the
     * detached record after each one. A bad kind or time is logged and skipped without stopping
     * the loop.
     */
    private void applyServerChanges(List<FavoriteRecord> favorites, long timeShift) {
        Realm realm = activityProvider.get().getSecondaryRealm();

        for (FavoriteRecord favorite : favorites) {

            FavoriteKind kind = FavoriteKind.fromCode(favorite.kind);
            UserContentType type = toEntityType(kind);

            if (type == null) {
                Log.e(TAG, "unknown favorite kind: " + favorite.kind);
                continue;
            }

            long timestampCorrected = parseTime(favorite.lastModified);
            if (timestampCorrected < 0) {
                Log.e(TAG, "wrong format for last modified time of entity "
                        + favorite.id + ": " + favorite.lastModified);
                continue;
            }
            // Example: a server time of 10:00:00 with a timeShift of +10000 ms is stored as
            // 10:00:10 in device time.
            timestampCorrected += timeShift;

            de.elmenex.common.data.model.ContactEntry local =
                    new de.elmenex.common.data.model.ContactEntry(timestampCorrected, favorite.deleted);

            RelationRecord[] result = new RelationRecord[1];

            Realm.Transaction tr = FavoriteEntityTransaction.create(
                    favorite, type, local, result, realm);

            // executeTransaction runs synchronously on this thread, so result[0] is already filled
            // when the event is posted.
            realm.executeTransaction(tr);
            EventBus.getDefault().post(new SessionStatus(result[0]));
        }
    }

    /**
     * The pattern has no zone, so the string is in the device's default time zone with second
     * precision, and parseTime reads it back in the same zone.
     */
    private String formatTime(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * Returns -1 for text that does not parse. Callers treat any negative value as a format error,
     * so a valid time before the epoch is rejected as well.
     */
    private long parseTime(String time) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return dateFormat.parse(time).getTime();
        } catch (ParseException pe) {
            return -1;
        }
    }

    private static final String TAG = FavoriteSyncManager.class.getSimpleName();
    private ConfigSource session;
    private Retrofit.Builder retrofitBuilder;
    private Provider<String> baseUrlProvider;
    private Provider<BaseActivity> activityProvider;
    /**
     * True from the moment scheduleSyncAfter accepts a call until runSync starts; while it is set,
     * further schedule calls are ignored.
     */
    private boolean syncScheduled;
    /**
     * The start time of a runSync; on success the start time of the answered request is saved
     * as the last sync time.
     */
    private long syncTimestamp;
}
