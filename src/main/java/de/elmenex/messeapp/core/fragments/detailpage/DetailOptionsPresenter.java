/*
 * Drives the options block of a detail page: four status buttons for favorite, calendar entry,
 * device contact and notes, inflated into the given layout. All entity data goes through the
 * injected getter and setter, keyed by DataKey. A LookupException from the getter means the entity
 * lacks that field, which hides the button or skips the action. bind must run first, since it
 * creates the button holders, registers this object on the EventBus and draws the first button
 * states; close unregisters it. Clicks lead to permission checks and then to calendar or contact
 * app intents, while EventBus events and stale-link checks write lookup keys back inside Realm
 * transactions and redraw the buttons.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.calendar.CalendarQuery;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.FieldSetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.fragments.StatusViewHolder;
import de.elmenex.messeapp.core.permission.PermissionListener;
import de.elmenex.messeapp.core.permission.PermissionManager;
import de.elmenex.messeapp.core.model.AuthToken;
import de.elmenex.messeapp.core.model.ScrollToPositionEvent;
import de.elmenex.messeapp.core.model.ServiceHolder;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.request.ActivityRequestCode;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ContactHelper;
import de.elmenex.messeapp.core.tools.TextHolder;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailOptionsPresenter extends DetailBlockPresenter implements View.OnClickListener, PermissionListener {
    /**
     * Keys that the getter and setter accept, one per field of the shown entity. The calendar key
     * holds a long event id and the contact key holds a String lookup key, as the casts below
     * expect.
     */
    public enum DataKey {
        CALENDAR_LOOKUP_KEY,
        CONTACT_LOOKUP_KEY,
        FAVORITE_STATUS,
        NOTES,
        STANDS,
        ENTITY_NAME,
        PHONE,
        EMAIL,
        WEB_URL,
        ADDRESS
    }

    private View optionsView;

    private StatusViewHolder favoriteStatus;
    private StatusViewHolder calendarStatus;
    private StatusViewHolder contactStatus;
    private StatusViewHolder notesStatus;
    private FieldGetter<DataKey, Object> getter;
    /**
     * Package-private so that the static helpers saveFavoriteState and clearContactLookupKey can
     * write through it.
     */
    FieldSetter<DataKey, Object> setter;

    /**
     * Inflates the options layout with attachToRoot false and then adds it to content itself. The
     * buttons are not created or wired until bind runs.
     */
    public DetailOptionsPresenter(LinearLayout content, FieldGetter<DataKey, Object> getter, FieldSetter<DataKey, Object> setter) {
        // use view from detail block layout as base
        optionsView = AppUtils.layoutInflater(AppContext.getInstance().getContext()).inflate(R.layout.detail_block_options, content, false);

        this.getter = getter;
        this.setter = setter;

        content.addView(optionsView);
    }

    @Override
    public void bind(DetailPageBase.CategoryType type) {
        // Any exception during set-up is caught and logged, so a failing step leaves every later
        // step undone (event registration, button refresh) while the page keeps running.
        try {
            TextView view = (TextView) optionsView.findViewById(R.id.title);
            view.setText(DetailStringResolver.getStringResourceId("detail_block_options", type));
            favoriteStatus = new StatusViewHolder(R.id.fav_button_layout, R.id.fav_button_icon, R.id.fav_button_text, optionsView);
            calendarStatus = new StatusViewHolder(R.id.calendar_button_layout, R.id.calendar_button_icon, R.id.calendar_button_text, optionsView);
            contactStatus = new StatusViewHolder(R.id.addcontact_button_layout, R.id.addcontact_button_icon, R.id.addcontact_button_text, optionsView);
            notesStatus = new StatusViewHolder(R.id.notes_button_layout, R.id.notes_button_icon, R.id.notes_button_text, optionsView);

            favoriteStatus.setClickListener(this);
            calendarStatus.setClickListener(this);
            contactStatus.setClickListener(this);
            notesStatus.setClickListener(this);

            // Besides the config condition, a button is hidden when the getter throws for its key,
            // so an entity type without that field never offers the action.
            if(AppConfig.getCurrent().showFavorites || isMissing(DataKey.FAVORITE_STATUS))
                favoriteStatus.setHidden(true);
            if(AppConfig.getCurrent().showScanner || isMissing(DataKey.CONTACT_LOOKUP_KEY))
                contactStatus.setHidden(true);
            if(AppConfig.getCurrent().showSearch || isMissing(DataKey.CALENDAR_LOOKUP_KEY))
                calendarStatus.setHidden(true);
            if(isMissing(DataKey.NOTES))
                notesStatus.setHidden(true);

            // check for the unavailable contact
            if(AppContext.getInstance().getPermissionManager().hasPermission(Manifest.permission.READ_CONTACTS) && !hasContact()) {
                TaskScheduler.getRealmInstance().executeTransaction((realm) -> {
                        setter.set(DataKey.CONTACT_LOOKUP_KEY, "");
                    });
            }

            // check for the unavailable calendar date
            if(AppContext.getInstance().getPermissionManager().hasPermission(Manifest.permission.READ_CALENDAR) && !hasCalendarEvent()) {
                // The same applies to the calendar: a stored event id with no matching event is
                // reset to 0L. It is a Long because readers cast the value to long.
                TaskScheduler.getRealmInstance().executeTransaction((realm) -> {
                    setter.set(DataKey.CALENDAR_LOOKUP_KEY, 0L);
                });
            }


            // Registers the subscriber methods below. greenrobot EventBus throws if an object is
            // registered twice, so bind should run only once before close.
            EventBus.getDefault().register(this);

            refreshButtons();

        } catch (Exception e) {
            Log.e("OptionsPresenter", "init failed: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Only the exception counts as missing; a key whose value is null is treated as present.
     */
    private boolean isMissing(DataKey key) {
        try {
            getter.get(key);
            return false;
        } catch(LookupException ex) {
            return true;
        }
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Favorite, calendar and contact are always redrawn. If NOTES can't be looked up, the notes
     * button keeps its previous state and the contact refresh still runs.
     */
    private void refreshButtons() {
        // favorites button
        updateFavoriteButton(isFavorite());
        // calendar button
        updateCalendarButton(hasCalendarEvent());

        try {
            // notes button
            String notes = (String) getter.get(DataKey.NOTES);
            updateNotesButton(!AppUtils.isEmpty(notes));
        } catch(LookupException ex) {
            // ignore
        }
        // contact button
        updateContactButton(hasContact());

    }

    private void updateFavoriteButton(boolean state){
        // setState takes the active icon and label first, then the inactive ones, so an active
        // favorite offers the delete label.
        favoriteStatus.setState(state, R.drawable.ic_indicate_favorite, R.drawable.ic_indicate_favorite_inactive, R.string.btn_favorite_delete, R.string.btn_favorite_add);
    }

    private void updateCalendarButton(boolean state){
        calendarStatus.setState(state, R.drawable.ic_indicate_meetingrequest, R.drawable.ic_indicate_meetingrequest_inactive, R.string.btn_show_calendar_entry, R.string.btn_add_calendar_entry);
    }

    private void updateNotesButton(boolean state){
        notesStatus.setState(state, R.drawable.ic_indicate_notes, R.drawable.ic_indicate_notes_inactive, R.string.btn_note_edit, R.string.btn_note_add);
    }

    private void updateContactButton(boolean state){
        contactStatus.setState(state, R.drawable.ic_indicate_addtocontacts, R.drawable.ic_indicate_addtocontacts_inactive, R.string.btn_contact_edit, R.string.btn_contact_add);
    }

    @Subscribe
    public void onCalendarStatusChangedEvent(ServiceHolder event) {
        // If the linked event was deleted, it is unlinked. Otherwise the event with the highest id
        // that is newer than the one recorded before the insert is linked. For example, 41 was
        // stored before the insert and the max is now 42: 42 is linked and stored, so the same
        // event is not linked again. A live linked event is kept as it is.
        CalendarQuery query = AppContext.getInstance().getCalendarQuery();
        // The event's content is never read; any posted ServiceHolder triggers this recheck, and
        // an entity without a calendar key ignores it.
        long id = 0;
        try {
            id = (long) getter.get(DataKey.CALENDAR_LOOKUP_KEY);
        } catch(LookupException ex) {
            // ignore
            return;
        }
        if ( id > 0 && query.findEvent(id) == null) {
            // unlink
            TaskScheduler.getRealmInstance().executeTransaction((realm) -> {
                setter.set(DataKey.CALENDAR_LOOKUP_KEY, 0L);
            });
            updateCalendarButton(false);
        } else if (id <= 0) {
            // If no event is newer than the stored mark, nothing is written and the button keeps
            // its state.
            long lastId = query.queryMaxEventId();
            if (lastId > AppUtils.getPreferences().getLong("lastCalendarEventId", 0)) {
                AppUtils.getPreferences().edit().putLong("lastCalendarEventId", lastId).apply();
                TaskScheduler.getRealmInstance().executeTransaction((realm) -> {
                    setter.set(DataKey.CALENDAR_LOOKUP_KEY, lastId);
                });
                updateCalendarButton(true);
            }
        }
    }

    @Subscribe
    public void onFavoriteStatusChangedEvent(SessionStatus event) {
        // Trusts the event's active flag instead of re-reading FAVORITE_STATUS.
        updateFavoriteButton(event.isActive());
    }

    @Subscribe
    public void onContactDataChangedEvent(AuthToken event){
        // A null token means no new key arrived: the stored key is cleared only if it no longer
        // resolves. A non-null token is stored as the new lookup key, and the button turns active
        // without checking the contacts provider.
        if (event.getToken() == null){
            if (!hasContact()) {
                TaskScheduler.getRealmInstance().executeTransaction((realm) -> {
                    setter.set(DataKey.CONTACT_LOOKUP_KEY, "");
                });
                updateContactButton(false);
            }
            return;
        }
        TaskScheduler.getRealmInstance().executeTransaction((realm) -> {
            setter.set(DataKey.CONTACT_LOOKUP_KEY, event.getToken());
        });
        updateContactButton(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fav_button_layout) {
            // Tracking runs before the write, so trackFavoriteToggle still sees the pre-toggle
            // state and logs add or remove correctly.
            trackFavoriteToggle();
            // The entry carries the current time and the pre-toggle favorite state. The write
            // happens in the transaction built by DetailSaveTransaction, and afterwards the
            // favorites store is notified.
            ContactEntry entry = new ContactEntry(new Date().getTime(), isFavorite());
            TaskScheduler.getRealmInstance().executeTransaction(DetailSaveTransaction.create(this, entry));
            AppContext.getAppComponent().getFavoritesStore().notifyChanged();
        } else if (id == R.id.calendar_button_layout) {
            handleCalendarClick();
        } else if (id == R.id.addcontact_button_layout) {
            handleContactClick();
        } else if (id == R.id.notes_button_layout) {
            // callback
            Runnable runnable = DetailRefreshRunnable.getInstance();
            // Asks, through the EventBus, for a scroll with DetailRefreshRunnable's shared
            // instance as the callback; nothing here edits the notes directly.
            EventBus.getDefault().post(new ScrollToPositionEvent(130, -1, -1, runnable));
        }
    }

    /**
     * Favorite means an entry exists with a positive timestamp and is not flagged deleted. For
     * example, a timestamp of 0 or deleted true both read as not favorite.
     */
    private boolean isFavorite() {
        try {
            ContactEntry entry = (ContactEntry) getter.get(DataKey.FAVORITE_STATUS);
            return entry != null && entry.timestamp > 0 && !entry.deleted;
        } catch(LookupException ex) {
            // ignore
            return false;
        }
    }

    private void addContact() {
        // The current fragment receives the result under ADD_CONTACT_REQUEST_CODE.
        ContactHelper.addContact(AppContext.getInstance().getCurrentFragment(), getContactDetails(), ActivityRequestCode.ADD_CONTACT_REQUEST_CODE.code);
        trackAddContact();
    }

    /**
     * Fields are read in order, and the first LookupException stops the rest. If PHONE can't be
     * looked up, the name is filled in while phone, email, web URL and address keep TextHolder's
     * defaults.
     */
    private TextHolder getContactDetails() {
        TextHolder textHolder = new TextHolder();
        try {
            textHolder.name = (String) getter.get(DataKey.ENTITY_NAME);
            textHolder.phone = (String) getter.get(DataKey.PHONE);
            textHolder.email = (String) getter.get(DataKey.EMAIL);
            textHolder.webUrl = (String) getter.get(DataKey.WEB_URL);
            textHolder.address = (String) getter.get((DataKey.ADDRESS));
        } catch(LookupException ex) {
            // ignore
        }
        return textHolder;
    }

    private void handleCalendarClick() {
        PermissionManager pm = AppContext.getInstance().getPermissionManager();
        if(pm.hasPermission(Manifest.permission.READ_CALENDAR)) {
            openCalendar();
        } else {
            // The listener is registered only while a request is pending; onPermissionsResult and
            // onPermissionsRequestCancelled both remove it.
            pm.addListener(this);
            pm.requestPermissions2(new String[]{Manifest.permission.READ_CALENDAR});
        }
    }

    @Override
    public void onPermissionsResult(Set<String> granted, Set<String> denied) {
        AppContext.getInstance().getPermissionManager().removeListener(this);
        if(granted.contains(Manifest.permission.READ_CALENDAR)) {
            openCalendar();
        }
        if(granted.contains(Manifest.permission.READ_CONTACTS)) {
            openContact();
        }
    }

    @Override
    public void onPermissionsRequestCancelled() {
        AppContext.getInstance().getPermissionManager().removeListener(this);
    }

    private void openCalendar() {
        long id;
        try {
            id = (long) getter.get(DataKey.CALENDAR_LOOKUP_KEY);
        } catch(LookupException ex) {
            // ignore
            return;
        }
        // A positive id means an event is linked and is viewed; zero or a negative id starts
        // creation. If the key can't be looked up, nothing happens.
        if (id > 0) {
            openCalendarEntry(id);
        } else {
            createCalendarEvent();
        }
    }

    private void createCalendarEvent() {
        // remember the newest event id to detect the entry created by the calendar app
        long calendarEventId = AppContext.getInstance().getCalendarQuery().queryMaxEventId();
        AppUtils.getPreferences().edit().putLong("lastCalendarEventId", calendarEventId).apply();

        // ACTION_INSERT on the events URI lets the calendar app create the event, with the entity
        // name as the title when one is available.
        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(Events.CONTENT_URI);

        try {
            calIntent.putExtra(Events.TITLE, (String) getter.get(DataKey.ENTITY_NAME));
        } catch(LookupException ex) {
            // ignore
        }

        Date date = new Date();
        // Begin and end are both the current time, which gives a zero-length event for the user to
        // adjust in the calendar app.
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime());
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, date.getTime());
        RealmList stands;
        try {
            // Unlike the title, a missing STANDS field aborts creation entirely and the intent is
            // never sent.
            stands = (RealmList) getter.get(DataKey.STANDS);
        } catch(LookupException ex) {
            Log.e("OptionsPresenter", "stands not supported", ex);
            return;
        }
        // Stand entries are joined with ", " into the event location.
        calIntent.putExtra(Events.EVENT_LOCATION, AppUtils.join(", ", stands));

        BaseFragment fragment = AppContext.getInstance().getCurrentFragment();
        assert(fragment != null);
        fragment.startActivityForResult(calIntent, ActivityRequestCode.CALENDAR_REQUEST_CODE.code);
    }

    private void openCalendarEntry(long lookupKey) {
        // Existence is checked again before viewing. If the event is gone, the link is reset to
        // 0L, the button turns inactive and a toast explains why.
        if (hasCalendarEvent()) {
            Intent calIntent = new Intent(Intent.ACTION_VIEW);
            Uri calLookupKeyUri = ContentUris.withAppendedId(Events.CONTENT_URI, lookupKey);
            calIntent.setData(calLookupKeyUri);

            BaseFragment fragment = AppContext.getInstance().getCurrentFragment();
            assert(fragment != null);
            fragment.startActivityForResult(calIntent, ActivityRequestCode.CALENDAR_REQUEST_CODE.code);
        } else {
            TaskScheduler.getRealmInstance().executeTransaction((realm) -> {
                setter.set(DataKey.CALENDAR_LOOKUP_KEY, 0L);
            });
            updateCalendarButton(false);
            AppUtils.showToast(R.string.calendardate_not_exists);
        }
    }

    /**
     * A null value or id 0 counts as no event without a query. Otherwise the result is whether
     * CalendarQuery.findEvent returns a non-null value.
     */
    private boolean hasCalendarEvent() {
        boolean exists = false;
        try {
            Object o = getter.get(DataKey.CALENDAR_LOOKUP_KEY);
            long id = o == null ? 0 : (long) o;
            if(id != 0) {
                exists = AppContext.getInstance().getCalendarQuery().findEvent(id) != null;
            }
        } catch(LookupException ex) {
            // ignore
        }
        return exists;
    }

    private void handleContactClick() {
        PermissionManager pm = AppContext.getInstance().getPermissionManager();
        // Mirrors handleCalendarClick: the listener is added only when READ_CONTACTS still has to
        // be requested.
        if(pm.hasPermission(Manifest.permission.READ_CONTACTS)) {
            openContact();
        } else {
            pm.addListener(this);
            pm.requestPermissions2(new String[]{Manifest.permission.READ_CONTACTS});
        }
    }

    private void openContact() {
        String contactLookupKey;
        try {
            contactLookupKey = (String) getter.get(DataKey.CONTACT_LOOKUP_KEY);
        } catch(LookupException ex) {
            // ignore
            return;
        }
        // A key that AppUtils.isEmpty accepts opens that contact. Otherwise a new contact is
        // added, prefilled from the entity's fields.
        if(!AppUtils.isEmpty(contactLookupKey)) {
            openContactUri(contactLookupKey);
        } else {
            addContact();
        }
    }

    private void openContactUri(String lookupKey) {
        if (hasContact()) {
            Intent calIntent = new Intent(Intent.ACTION_VIEW);
            // The lookup key is URI-encoded before it is appended, so characters in the key can't
            // break the path. A stale key is cleared through DetailUpdateTransaction instead.
            Uri contactKeyUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Uri.encode(lookupKey));
            calIntent.setData(contactKeyUri);

            BaseFragment fragment = AppContext.getInstance().getCurrentFragment();
            assert(fragment != null);
            fragment.startActivityForResult(calIntent, ActivityRequestCode.ADD_CONTACT_REQUEST_CODE.code);
        } else {
            TaskScheduler.getRealmInstance().executeTransaction(DetailUpdateTransaction.create(this));
            updateContactButton(false);
            AppUtils.showToast(R.string.contact_not_exists);
        }
    }

    /**
     * Checks if a contact token exists in device system database.
     * @return true if found otherwise false.
     */
    public boolean hasContact() {
        // A null value is read as empty. Only a non-empty key triggers a query for the contact's
        // _ID through the current activity's resolver, and any returned row means the contact
        // exists.
        boolean exists = false;
        String contactLookupKey;
        try {
            Object o = getter.get(DataKey.CONTACT_LOOKUP_KEY);
            contactLookupKey = o == null ? "" : (String) o;
        } catch(LookupException ex) {
            return exists;
        }
        if(!contactLookupKey.isEmpty()) {
            Uri contactKeyUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Uri.encode(contactLookupKey));
            String[] projection = {ContactsContract.Contacts._ID};

            Cursor contactCursor = AppContext.getInstance().getCurrentActivity().getContentResolver().query(contactKeyUri, projection, null, null, null);
            try {
                if (contactCursor.moveToFirst()) {
                    exists = true;
                }
            } finally {
                if (contactCursor != null) {
                    contactCursor.close();
                }
            }
        }
        return exists;
    }

    /**
     * The favourite write of a favorite button click, inside the Realm transaction.
     */
    static void saveFavoriteState(DetailOptionsPresenter presenter, ContactEntry entry, Realm realm) {
        // The realm parameter is not read; the write goes through the given presenter's setter.
        presenter.setter.set(DataKey.FAVORITE_STATUS, entry);
    }

    /**
     * The notes button's callback: shows the soft keyboard for the notes field on a later pass.
     */
    static void showSoftKeyboardLater() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The post defers the focus until the current work
        // is finished.
        new Handler().post(ShowSoftKeyboardRunnable.getInstance());
    }

    /**
     * Unlinks a contact that is gone from the system database, inside the Realm transaction.
     */
    static void clearContactLookupKey(DetailOptionsPresenter presenter, Realm realm) {
        presenter.setter.set(DataKey.CONTACT_LOOKUP_KEY, "");
    }

    private void trackAddContact(){
        // If the name can't be looked up, no event is sent. The label is "exhibitor_" plus the
        // name; for example, name "Stand A" gives "exhibitor_Stand A".
        String exhibitorName = "";
        try {
            exhibitorName = getter.get(DataKey.ENTITY_NAME).toString();
        } catch (LookupException e) {
            Log.e("OptionsPresenter", "no name given", e);
            return;
        }
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.CONTACT_ADD, "exhibitorDetails_optionButtonContact", "exhibitor_" + exhibitorName, 0L);
    }

    private void trackFavoriteToggle(){
        String exhibitorName = "";
        try {
            exhibitorName = getter.get(DataKey.ENTITY_NAME).toString();
        } catch (LookupException e) {
            Log.e("OptionsPresenter", "no name given", e);
            return;
        }
        // This runs before the toggle is written, so a current favorite logs FAVORITE_REMOVE and a
        // non-favorite logs FAVORITE_ADD.
        if(isFavorite())
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_REMOVE, "exhibitorDetails_optionButtonFavorite", "exhibitor_" + exhibitorName, 0L);
        else
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_ADD, "exhibitorDetails_optionButtonFavorite", "exhibitor_" + exhibitorName, 0L);
    }
}
