/*
 * Shows one subevent loaded by id from realm and lets the user mark it as a favourite, link it to
 * a device calendar event and keep notes on it. onCreate loads the subevent, onCreateView inflates
 * the layout and sets up sponsor banners, and onActivityCreated binds the views, fills in the
 * details and wires the clicks, in that order. The per-user state is the RelationRecord returned
 * by realmRepository.eventDateOf(subevent), changed inside secondary realm transactions whose
 * bodies are the static methods near the end. Calendar linking starts an insert intent and
 * afterwards takes a calendar event id above the one remembered beforehand as the inserted event.
 */
package de.elmenex.messeapp.core.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedEvent;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.calendar.CalendarQuery;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.detail.related.RelatedEntityList.EntityType;
import de.elmenex.messeapp.core.list.EmptyViewsHelper;
import de.elmenex.messeapp.core.permission.PermissionListener;
import de.elmenex.messeapp.core.permission.PermissionManager;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event.PendingRecord;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandRepository;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateFormatter;
import de.elmenex.messeapp.core.tools.LinkTracker;
import de.elmenex.messeapp.core.tools.WebImageCache;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.util.StringFormatter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

public class SubeventDetailFragment extends BaseFragment implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, PermissionListener {

    boolean isLoaded = false;
    /**
     * Set from subevent.getName() in bindSubeventDetails and returned by getTitleText, so the
     * title is null until the details are bound.
     */
    private String subeventName;

    ImageView logoView;
    ImageView favIconView;
    ImageView calendarIconView;
    ImageView notesIconView;

    TextView favTextView;
    TextView notesTextView;
    TextView calendarTextView;

    /**
     * Bound in setNotesText; onClick and saveNotes rely on it, so it stays null if the subevent
     * could not be loaded.
     */
    EditText notesEditText;
    Item subevent;
    /**
     * Holds the id of the parent Group, not of the subevent; onClick passes it to the event
     * navigator for the parent event button.
     */
    String subeventTag;

    private View rootView;
    /**
     * Found in the activity rather than in this fragment's view, because its height compared with
     * the root view height is what reveals the soft keyboard in onGlobalLayout.
     */
    private View mainLayout;
    /**
     * True after a layout pass saw the keyboard open; the next layout pass of any kind resets it
     * and saves the notes.
     */
    private boolean keyboardVisible;

    /** Provides access to the event list */
    EventDateManager realmRepository;
    /**
     * Null until onCreateOptionsMenu runs, which is why refreshFavoriteState checks it before use.
     */
    private MenuItem favMenuItem;

    /**
     * Used both for the person sections and for the link list, and closed in onDestroy.
     */
    private EmptyViewsHelper linkAdapter;

    /**
     * Built in injectMembers and driven by the lifecycle: start in onStart, stopTimer and
     * clearViews in onStop, destroy in onDestroyView.
     */
    private BannerManager bannerEngine;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        /* Open event list */
        try {
            // The repository reads from both realms of the activity; onDestroy closes it again.
            realmRepository = EventDateManager.builder()
                    .realm(activity.getRealm())
                    .secondaryRealm(activity.getSecondaryRealm())
                    .build();
            
            // After a recreation the id comes from the bundle written by onSaveInstanceState under
            // the same "subeventId" key; otherwise it comes from the fragment arguments.
            if (savedInstanceState != null) {
                subevent = realmRepository.getEventDate(savedInstanceState.getString("subeventId"));
            } else {
                subevent = realmRepository
                        .getEventDate(getArguments().getString("subeventId"));
            }

            linkAdapter = new EmptyViewsHelper(getFragmentManager());

        } catch (final Exception e) {
            // If loading fails, subevent may stay null; bindSubeventDetails logs that case and
            // leaves the views empty.
            Log.e(getClass().getSimpleName(), "failed to get subevent from db", e);

            // Pops the top page of PageBackStack, guarded so that an empty stack is left alone.
            if (!PageBackStack.isEmpty()) PageBackStack.pop();

            AppContext.getInstance().getInjector().inject(SubeventDetailFragment.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both objects are created in the try block of onCreate, so they must exist here for
        // onDestroy to finish.
        realmRepository.close();
        linkAdapter.close();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        /** InflateView */
        this.rootView = inflater.inflate(R.layout.subevent_detail, container, false);
        // Looked up before injectMembers so that the layout listener in onResume has a view to
        // observe.
        this.mainLayout = getActivity().findViewById(R.id.main_layout);

        injectMembers();

        return rootView;
    }

    /**
     * Sets up the banner engine and shows the sponsor splash screen of this subevent if there is one.
     */
    private void injectMembers() {
        final BaseActivity currentActivity = AppContext.getInstance().getCurrentActivity();
        final SponsorBannerRepository bannerRepository = AppContext.getInstance().getBannerRepository();
        // The splash banner key embeds the subevent id, so each subevent can have its own sponsor
        // splash; for id "42" the key is date_details_42_SponsorSplashscreen.
        final BannerPlace splashscreen = bannerRepository.loadSplashBanner("date_details_" + subevent.getId() + "_SponsorSplashscreen");

        bannerEngine = BannerManager.newBuilder()
                .setActivity(currentActivity)
                .setBannerHandler(bannerRepository)
                .build();

        // A banner engine is built in every case, but a place is shown only when the repository
        // found a splash for this subevent.
        if (null != splashscreen) {
            bannerEngine.showPlace(splashscreen);
        }
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView, while the view the banners were attached to still
        // exists.
        bannerEngine.destroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: bindSubeventDetails writes into the views found by bindViews, and
        // setupClickListeners needs getView(), which is only set after onCreateView.
        bindViews();
        bindSubeventDetails();
        setupClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start of the page is tracked with the subevent id.
        AnalyticsTracker.getInstance().trackPage(TrackedPath.SUBEVENT_DETAILS, subevent.getId());

        if (!getActivity().getIntent().hasExtra("favImport_uri")) {
        }

        bannerEngine.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The layout listener is removed here and added again in onResume, so note saving on
        // keyboard hide only happens while the fragment is in the foreground.
        removeLayoutListener();
        bannerEngine.stopTimer();
        bannerEngine.clearViews();
    }

    private void onKeyboardShown() {
    }

    /**
     * Called from onGlobalLayout once the keyboard is considered hidden; it writes the typed text,
     * then updates the notes label and icon and tracks the edit.
     */
    private void saveNotes() {
        // Save the notes to db
        if (notesEditText != null) {
            // The whole text is stored; loadNews turns an empty string into null.
            final String notes = notesEditText.getText().toString();

            /* Save data */
            activity.getSecondaryRealm().executeTransaction(NewsLoadTransaction.create(this, notes));

            // Runs after the transaction so that the label and icon read the notes just written.
            refreshNotesState();
            logNoteAction();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Removing before adding keeps the listener from being registered twice when onResume runs
        // again without onStop in between.
        removeLayoutListener();
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        /* forget the calendar event id if that calendar event no longer exists */
        activity.getSecondaryRealm()
                .executeTransaction(RealmDeleteTransaction.create(this));

        // Both states are reread on each resume, since the favourite state and the calendar link
        // can change while the fragment is paused.
        refreshFavoriteState();
        refreshCalendarState();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void removeLayoutListener() {
        // API 16 renamed the removal method; older devices need the deprecated name.
        if (Build.VERSION.SDK_INT >= 16) {
            mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The same key is read in onCreate, so a recreated fragment loads the same subevent.
        outState.putString("subeventId", subevent.getId());
        super.onSaveInstanceState(outState);
    }

    private void setupClickListeners() {
        bindClickListener(R.id.fav_button_layout);
        bindClickListener(R.id.addcalendar_button_layout);
        bindClickListener(R.id.notes_button_layout);
        bindClickListener(R.id.headerSubeventDetail);
        bindClickListener(R.id.btn_parentEvent);
    }

    private void bindViews() {
        favIconView = (ImageView) getView().findViewById(R.id.fav_button_icon);
        calendarIconView = (ImageView) getView().findViewById(R.id.addcalendar_button_icon);
        notesIconView = (ImageView) getView().findViewById(R.id.notes_button_icon);

        favTextView = (TextView) getView().findViewById(R.id.fav_button_text);
        notesTextView = (TextView) getView().findViewById(R.id.notes_button_text);
        calendarTextView = (TextView) getView().findViewById(R.id.addcalendar_button_text);

        logoView = (ImageView) getView().findViewById(R.id.ivSubeventLogo);
    }

    /**
     * Views missing from the layout are skipped, so a layout without, for example, the parent
     * event button still works; the view or null is returned.
     */
    private View bindClickListener(final int viewId) {
        final View view = getView().findViewById(viewId);
        if (null != view) {
            view.setOnClickListener(this);
        }
        return view;
    }

    private void setViewVisibility(final int viewId, final int visibility) {
        final View view = getView().findViewById(viewId);
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    /**
     * A null text clears the view; any exception, such as a missing view or one that is not a
     * TextView, is swallowed.
     */
    private void setTextOrEmpty(final int viewId, final String text) {
        try {
            final TextView view = (TextView) getView().findViewById(viewId);
            if (null == text) {
                view.setText("");
            } else {
                view.setText(text);
            }
        } catch (final Exception e) {
            // Ignore all exceptions
        }
    }

    private void setTextSafe(final String text, final int id) {
        try {
            setTextOrEmpty(id, text);
        } catch (final Exception e) {
            // Ignore all exceptions
        }
    }

    /**
     * Only hides the container with the given id; it never makes a container visible again, so a
     * container keeps the visibility of the layout when text is present.
     */
    private void setTextOrHide(final int id, final int tvID, final String text) {
        if (AppUtils.isEmpty(text)) {
            setViewVisibility(id, View.GONE);
        } else {
            setTextOrEmpty(tvID, text);
        }
    }

    /**
     * @param text if text is empty then the view is hidden
     */
    private void setOptionalText(final int id, final String text, final int tvID) {
        // Normalises empty text to null before setTextOrHide, which hides the container for it.
        final String t = (AppUtils.isEmpty(text) ? null : text);
        setTextOrHide(id, tvID, t);
    }

    /** Refresh the state of the fav icon in custom button */
    final void refreshFavoriteState() {
        // Does nothing without a subevent, so it is safe to call from onCreateOptionsMenu even
        // after loading failed.
        if (subevent != null) {       
            int favIcon = R.drawable.ic_indicate_favorite_inactive;
            int favActionIcon = R.drawable.ic_action_favorites_unselected;
            final RelationRecord record = realmRepository.eventDateOf(subevent);
            // A pending record counts as favourite here: the filled icons and the remove label are
            // shown; otherwise the outline icons and the add label.
            if (record.isPending()) {
                favIcon = R.drawable.ic_indicate_favorite;
                favActionIcon = R.drawable.ic_action_favorites_selected;
                favTextView.setText(AppUtils.getString(R.string.btn_favorite_delete));
            } else {
                favTextView.setText(AppUtils.getString(R.string.btn_favorite_add));
            }

            // The menu item only exists after onCreateOptionsMenu, so before that only the bottom
            // button is updated.
            if (favMenuItem != null) {
                favMenuItem.setIcon(favActionIcon);
                favMenuItem.setChecked(record.isPending());
            }

            if (favIconView != null) {
                favIconView.setImageResource(favIcon);
            }
        }
    }

    final void refreshCalendarState() {        
        int calendarIcon = R.drawable.ic_indicate_addtocalendar_inactive;
        // A calendar event id above zero means the subevent is linked to a calendar event; zero is
        // what the transactions write when the link is dropped.
        if (realmRepository.eventDateOf(subevent).getCalendarEventId() > 0) {
            calendarIcon = R.drawable.ic_indicate_addtocalendar;
            calendarTextView.setText(R.string.btn_calendar_edit);
        } else {
            calendarTextView.setText(R.string.btn_calendar_add);
        }

        if (calendarIconView != null) {
            calendarIconView.setImageResource(calendarIcon);
        }
    }

    private void bindSubeventDetails() {
        // Reached when onCreate could not load the subevent; every other view then keeps its
        // layout default.
        if (subevent == null) {
            Log.e("SubeventFragment", "read from DB failed");
        } else {
            /* Update notes text */
            setNotesText(realmRepository.eventDateOf(subevent).getNotes());
            /* Subevent Name in toolbar */
            subeventName = subevent.getName();

            /* Set Subevent Name */
            setTextSafe(subevent.getName(), R.id.tvDetailName);

            final Group parentEvent = subevent.getGroup();

            bindLocation();

            /* Set Speaker, Company */
            setOptionalText(R.id.linearLayoutSpeaker, null, R.id.tvSpeaker);
            // The speaker row is always given null and so is hidden; the company row is hidden
            // only when the company is empty.
            setOptionalText(R.id.linearLayoutCompany, subevent.getCompany(), R.id.tvCompany);

            // Uses the device's long date format, so the same start date reads differently per
            // locale.
            final java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(getContext());
            final String date = dateFormat.format(subevent.getStartDate());
            setTextOrEmpty(R.id.tvDate, date);

            /* Set Time from-to */
            final String fullTimeRange;
            // All-day subevents show a fixed text instead of times; otherwise a missing start or
            // end time becomes an empty string before AppUtils.formatRange joins the two.
            if (subevent.isAllDay()) {
                fullTimeRange = AppUtils.getString(R.string.pr_is_fulltime);
            } else {
                final Context context = getContext();
                final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
                final String timeStart = subevent.getStartTime() == null ? "" : timeFormat.format(subevent.getStartTime());
                final String timeEnd = subevent.getEndTime() == null ? "" : timeFormat.format(subevent.getEndTime());
                fullTimeRange = AppUtils.formatRange(timeStart, timeEnd);
            }
            setTextOrEmpty(R.id.tvTimeFromTo, fullTimeRange);

            /* Set Infotext */
            String info = subevent.getDescription();
            // The description is preferred, the summary is the fallback, and an empty string is
            // the last resort, so the replace below never sees null.
            if (AppUtils.isEmpty(info)) {
                info = subevent.getSummary();
            }

            if (AppUtils.isEmpty(info)) {
                info = "";
            }

            // Turns HTML line breaks into real ones, e.g. "Hall A<br>Room 2" becomes two lines; an
            // empty result hides the info section.
            info = info.replace("<br>", "\n");
            setTextOrHide(R.id.linearLayoutInfotext, R.id.tvInfotext, info);

            /* Set Name of the parent event */
            if (AppConfig.getCurrent().showMap) {
                setOptionalText(R.id.linearLayoutEventName, null, R.id.tvEventName);
            } else {
                setOptionalText(R.id.linearLayoutEventName, parentEvent.getName(), R.id.tvEventName);
            }

            // set tag used for navigation to parent event
            subeventTag = parentEvent.getId();

            // set the subevent logo
            loadLogo(subevent.getLogoUrl());

            // show persons linked to this subevent
            bindPersons();

            // show links related to this subevent
            bindLinks();
        }
    }

    /**
     * Hides the whole location row when there is no location or its text is empty; the text is
     * made clickable only when the location has a type.
     */
    private void bindLocation() {
        final PendingRecord location = subevent.getLocation();
        final LinearLayout parentLayout = (LinearLayout) rootView.findViewById(R.id.linearLayoutLocation);
        final TextView locationView = (TextView) rootView.findViewById(R.id.tvLocation);

        if (location != null && !AppUtils.isEmpty(location.getLocationText())) {
            locationView.setText(location.getLocationText());

            if (location.getType() != null) {
                locationView.setClickable(true);
                locationView.setOnClickListener(createLocationClickListener(location));
            }
        } else {
            parentLayout.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener createLocationClickListener(final PendingRecord location) {
        return ItemClickListener.create(this, location);
    }

    /**
     * The favourite flip, the reminder change and the icon refresh all happen inside clearInRealm
     * within one secondary realm transaction.
     */
    private void toggleFavorite() {
        /* stores data to database */
        activity.getSecondaryRealm()
                .executeTransaction(RealmClearTransaction.create(this));
    }

    /**
     * Reminders follow the agenda setting of the current app configuration, not a setting of their
     * own.
     */
    final boolean isReminderEnabled() {
        return AppConfig.getCurrent().showAgenda;
    }

    final void scheduleReminder() {
        final AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        final PendingIntent intent = buildReminderIntent();
        // With a start time the alarm uses start date plus start time; without one the start date
        // goes through DateFormatter.atMinutes with 540.
        final Date date = subevent.getStartTime() != null
                ? DateFormatter.combineDateTime(subevent.getStartDate(), subevent.getStartTime())
                : DateFormatter.atMinutes(subevent.getStartDate(), 540);
        final long millis = date.getTime();

        // remind 15 minutes before the start
        alarmManager.set(AlarmManager.RTC_WAKEUP, millis - (1000 * 60 * 15), intent);
    }

    final void cancelReminder() {
        final AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        final PendingIntent intent = buildReminderIntent();
        // Cancelling works because buildReminderIntent rebuilds an equal PendingIntent: same
        // service class and same request code.
        alarmManager.cancel(intent);
    }

    private PendingIntent buildReminderIntent() {
        final Intent intent = new Intent(getActivity(), SubeventReminderService.class);
        intent.putExtra("subeventId", subevent.getId());
        // one request code per subevent, so that cancelReminder() matches the scheduled alarm
        final int requestCode = subevent.getId() == null ? 0 : subevent.getId().hashCode();
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        return PendingIntent.getService(getActivity(), requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    @Override
    public void onClick(final View view) {
        // Clearing the focus first takes the focus out of the notes field before the click action
        // runs.
        notesEditText.clearFocus();

        final int id = view.getId();

        if (id == R.id.fav_button_layout) {
            /* Fav icon in bottom bar is clicked */
            logFavoriteAction("eventDateDetails_optionButtonFavorite");

            toggleFavorite();
        } else if (id == R.id.addcalendar_button_layout) {
            // Calendar actions go through the permission check first; addToCalendar runs at once
            // or after the permission is granted.
            requestCalendarPermission();
        } else if (id == R.id.notes_button_layout) {
            openNotes();
        } else if (id == R.id.btn_parentEvent) {
            presenter.eventNavigator()
                    .withEventId(subeventTag)
                    .build()
                    .show();
        }
    }

    /**
     * The focusing is posted to the handler so it runs after the current click has been handled;
     * it focuses the notes field, shows the keyboard and scrolls to the bottom where the field is.
     */
    private void openNotes() {
        final Handler handler = new Handler();
        final Runnable runnableFocusNotes = () -> {
            final EditText notesText = (EditText) getView().findViewById(R.id.editTextNotes);
            notesText.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(notesText, 0);

            final ScrollView scrollView = (ScrollView) getView().findViewById(R.id.scrollViewSubeventDetail);
            scrollView.scrollTo(0, scrollView.getBottom());
        };

        handler.post(runnableFocusNotes);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.favorite_toggle, menu);
        this.favMenuItem = menu.findItem(R.id.action_toggle_favorite);

        // Refreshed here because favMenuItem has just been created and otherwise would keep the
        // icon of the menu resource.
        refreshFavoriteState();

        if (AppConfig.getCurrent().showQrCode) {
            inflater.inflate(R.menu.share, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean handled = true;
        final int id = item.getItemId();
        // Both the favourite toggle and share return true; any other id goes to the superclass,
        // and false is returned when it does not handle it either.
        if (id == R.id.action_toggle_favorite) {
            logFavoriteAction("eventDateDetails_titleCell");
            toggleFavorite();
        } else if (id == R.id.menu_item_share) {
            shareSubevent();
        } else if (id != R.id.menu_item_share && !super.onOptionsItemSelected(item)) {
            return false;
        }

        return handled;
    }

    private void shareSubevent() {
        if (this.subevent != null) {

            logSocialMediaAction();

            final MailComposer mailer = new MailComposer();

            // The mail templates use placeholders: #subeventname in subject and text, plus
            // #subeventdate and #subeventstarttimetemplate in the text.
            String subject = AppUtils.getString(R.string.recommendation_mail_default_subject_subevent);
            subject = subject.replace("#subeventname", subevent.getName());

            String text = AppUtils.getString(R.string.recommendation_mail_default_text_subevent);
            text = text.replace("#subeventname", subevent.getName());
            text = text.replace("#subeventdate", DateFormatter.formatDate(subevent.getStartDate(), false));
            // Without a start time the #subeventstarttimetemplate placeholder is not replaced and
            // stays in the text as it is.
            if (subevent.getStartTime() != null) {
                final String formattedTime = DateFormatter.formatTime(subevent.getStartTime());
                final String template = StringFormatter.getFormattedString(getContext(), R.string.subevent_starttime_template, formattedTime);
                text = text.replace("#subeventstarttimetemplate", template);
            }

            mailer.setSubject(subject);
            mailer.setText(text);
            mailer.share();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 1 is used by both the insert and the open calendar intents, so either one
        // returning starts the delayed reload.
        if (requestCode == 1) {
            // update ourselves to make sure the state of the calendar icon / text is consistent
            new Handler(Looper.getMainLooper()).postDelayed(ReloadRunnable.create(this), 1000);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    final void refreshSubeventData() {
        activity.getSecondaryRealm().executeTransaction(NewsRefreshTransaction.create(this));
    }

    /**
     * Body of NewsLoadTransaction, run in the transaction of saveNotes(): stores the notes of the
     * subevent.
     */
    static void loadNews(final SubeventDetailFragment fragment, final String notes, final Realm realm) {
        // Empty notes are stored as null, so refreshNotesState shows the add label for both null
        // and empty text.
        if (StringFormatter.isEmpty(notes)) {
            fragment.realmRepository.eventDateOf(fragment.subevent).setNotes(null);
        } else {
            fragment.realmRepository.eventDateOf(fragment.subevent).setNotes(notes);
        }
    }

    /**
     * Body of RealmDeleteTransaction, run in onResume(): forgets the calendar event id when that
     * calendar event has been deleted.
     */
    static void deleteInRealm(final SubeventDetailFragment fragment, final Realm realm) {
        final RelationRecord record = fragment.realmRepository.eventDateOf(fragment.subevent);
        // Only checks when READ_CALENDAR is granted; without it the stored id is kept, since the
        // calendar cannot be queried.
        if (AppContext.getInstance().getPermissionManager().hasPermission(Manifest.permission.READ_CALENDAR)
                && AppContext.getInstance().getCalendarQuery().findEvent(record.getCalendarEventId()) == null) {
            record.setCalendarEventId(0L);
        }
    }

    /**
     * Body of ItemClickListener: opens the page or the stand on the hall plan that the location
     * links to.
     */
    static void onItemClick(final SubeventDetailFragment fragment, final PendingRecord location, final View view) {
        final String target = location.getTarget();
        // PAGE_LINK returns before tracking, STAND_LINK and any other type fall through to
        // LinkTracker after the switch.
        switch (location.getType()) {
            case PAGE_LINK: {
                final PageItem page = fragment.presenter.linkPage(target);
                if (page != null) {
                    page.setTitle(location.getLinkTitle());
                    page.show();
                }
                // page links are not tracked
                return;
            }
            case STAND_LINK: {
                // The try-with-resources block closes the stand repository after the lookup; an
                // unknown stand number opens nothing but is still tracked.
                try (final StandRepository standRepository = StandRepository.builder().build()) {
                    final Stand stand = standRepository.findStand(target);
                    if (stand != null) {
                        fragment.presenter.standNavigator()
                                .withHallName(stand.getHall().getName())
                                .withMarkedStandName(stand.getNumber())
                                .build()
                                .show();
                    }
                }
                break;
            }
            default:
                break;
        }
        LinkTracker.trackLink("eventDate", location.getType(), target);
    }

    /**
     * Body of RealmClearTransaction, run by toggleFavorite(): flips the favourite state and sets or
     * clears the reminder.
     */
    static void clearInRealm(final SubeventDetailFragment fragment, final Realm realm) {
        final RelationRecord record = fragment.realmRepository.eventDateOf(fragment.subevent);
        // The state is read before it changes, so a favourite that is being removed cancels its
        // reminder and a new favourite schedules one, but only when isReminderEnabled is true.
        final boolean wasFavorite = record.isPending();
        if (fragment.isReminderEnabled()) {
            if (wasFavorite) {
                fragment.cancelReminder();
            } else {
                fragment.scheduleReminder();
            }
        }
        // The new ContactEntry gets the current time and the state from before the toggle;
        // refreshFavoriteState then shows the state read back from the record.
        record.setPendingState(new ContactEntry(new Date().getTime(), wasFavorite));
        fragment.refreshFavoriteState();
    }

    /**
     * Body of ReloadRunnable, posted by onActivityResult().
     */
    static void reload(final SubeventDetailFragment fragment) {
        fragment.refreshSubeventData();
    }

    /**
     * Body of NewsRefreshTransaction, run by refreshSubeventData(): drops the link to a deleted
     * calendar event or links the event the calendar app has just inserted.
     */
    static void refreshNews(final SubeventDetailFragment fragment, final Realm realm) {
        final RelationRecord record = fragment.realmRepository.eventDateOf(fragment.subevent);
        final CalendarQuery calendarUtil = AppContext.getInstance().getCalendarQuery();
        final long calendarEventId = record.getCalendarEventId();
        // Two cases: a linked id whose event is gone is reset to 0; with no link, the highest
        // event id is compared with the one saved in insertCalendarEvent.
        if (calendarEventId > 0 && calendarUtil.findEvent(calendarEventId) == null) {
            // the calendar event has been deleted
            record.setCalendarEventId(0L);
            fragment.refreshCalendarState();
        } else if (calendarEventId <= 0) {
            // a newer event id than the one remembered before inserting is the inserted event
            final long maxEventId = calendarUtil.queryMaxEventId();
            // Example: before the insert the highest id was 120 and was saved; if the calendar app
            // added event 121, 121 > 120 links it and becomes the new saved value, while a
            // cancelled insert leaves the maximum at 120 and nothing is linked.
            if (maxEventId > AppUtils.getPreferences().getLong("lastCalendarEventId", 0L)) {
                AppUtils.getPreferences().edit().putLong("lastCalendarEventId", maxEventId).apply();
                record.setCalendarEventId(maxEventId);
                fragment.refreshCalendarState();
            }
        }
    }

    @Override
    public void onPermissionsResult(final Set<String> granted, final Set<String> denied) {
        // The listener is removed before anything else, so each request delivers at most one
        // result to this fragment.
        AppContext.getInstance().getPermissionManager().removeListener(this);

        // if the calendar read permission is not granted then simply do nothing
        if (granted.contains(Manifest.permission.READ_CALENDAR)) {
            addToCalendar();
        }
    }

    @Override
    public void onPermissionsRequestCancelled() {
        AppContext.getInstance().getPermissionManager().removeListener(this);
    }

    /**
     * Registers for the result only when the permission is missing. The listener is removed again
     * in onPermissionsResult() or onPermissionsRequestCancelled().
     */
    private void requestCalendarPermission() {
        final PermissionManager permissionManager = AppContext.getInstance().getPermissionManager();

        if (permissionManager.hasPermission(Manifest.permission.READ_CALENDAR)) {
            addToCalendar();
        } else {
            permissionManager.addListener(this);
            permissionManager.requestPermissions2(new String[]{Manifest.permission.READ_CALENDAR});
        }
    }

    private void addToCalendar() {
        // An existing link opens that calendar event for viewing; with no link a new event is
        // inserted.
        final long calendarEventId = realmRepository.eventDateOf(subevent).getCalendarEventId();
        if (calendarEventId > 0) {
            openCalendarEvent(calendarEventId);
        } else {
            insertCalendarEvent();
        }
    }

    private void insertCalendarEvent() {
        // query for the maximum event id BEFORE adding the event to the calendar
        final CalendarQuery calendarUtil = AppContext.getInstance().getCalendarQuery();
        // The highest id is saved before the intent starts, so refreshNews can tell an id that
        // appeared afterwards from the ones that were already there.
        final long id = calendarUtil.queryMaxEventId();
        AppUtils.getPreferences().edit().putLong("lastCalendarEventId", id).apply();

        final Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(Events.CONTENT_URI);
        intent.putExtra(Events.TITLE, subevent.getName());
        intent.putExtra(Events.DESCRIPTION, subevent.getDescription());

        // fallback for a missing start or end
        final Date now = new Date();

        // Times are handed over in the device's default time zone.
        final String tz = java.util.TimeZone.getDefault().getID();
        intent.putExtra(Events.EVENT_TIMEZONE, tz);
        intent.putExtra(Events.ALL_DAY, subevent.isAllDay());

        final Date startDate;
        final Date endDate;

        // All-day events begin and end on the start date; timed events combine the start date with
        // the start and end times, so an end time earlier than the start time gives an end before
        // the begin on the same day.
        if (subevent.isAllDay()) {
            startDate = subevent.getStartDate();
            endDate = subevent.getStartDate();
        } else {
            startDate = combineDateTime(subevent.getStartDate(), subevent.getStartTime());
            endDate = combineDateTime(subevent.getStartDate(), subevent.getEndTime());
        }

        // A missing date or time makes combineDateTime return null, and the current time is used
        // instead, e.g. no end time makes the event end now.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate == null ? now.getTime() : startDate.getTime());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate == null ? now.getTime() : endDate.getTime());

        if (subevent.getLocation() != null) {
            intent.putExtra(Events.EVENT_LOCATION, subevent.getLocation().getLocationText());
        }

        // Started for a result with request code 1 so that onActivityResult schedules the reload
        // that links the new event.
        startActivityForResult(intent, 1);
    }

    private void openCalendarEvent(final long calendarEventId) {
        final Intent openUri = new Intent(Intent.ACTION_VIEW);
        // Builds the event's content URI by appending its id to the events URI.
        final Uri eventUri = ContentUris.withAppendedId(Events.CONTENT_URI, calendarEventId);
        openUri.setData(eventUri);
        startActivityForResult(openUri, 1);
    }

    /**
     * Adds the hours and minutes of time to day; seconds of time are dropped. With day 2 March
     * 00:00 and time 14:30 the result is 2 March 14:30, so day has to be at midnight for the
     * result to be the wall clock time.
     */
    private Date combineDateTime(final Date day, final Date time) {
        if (day == null || time == null) return null;

        final Calendar calendarA = Calendar.getInstance();
        final Calendar calendarB = Calendar.getInstance();

        calendarA.setTime(day);
        calendarB.setTime(time);

        calendarA.add(Calendar.HOUR_OF_DAY, calendarB.get(Calendar.HOUR_OF_DAY));
        calendarA.add(Calendar.MINUTE, calendarB.get(Calendar.MINUTE));

        return calendarA.getTime();
    }

    private void setNotesText(final String notesText) {
        // Refreshes the notes label and icon from the stored notes before the field is filled; a
        // null text puts an empty field.
        refreshNotesState();
        final String text = notesText == null ? "" : notesText;
        try {
            notesEditText = (EditText) getView().findViewById(R.id.editTextNotes);
            notesEditText.setText(text);
        } catch (final Exception e) {
            // Ignore all exceptions
        }
    }

    private void refreshNotesState() {
        final String notesText = realmRepository.eventDateOf(subevent).getNotes();
        int icon = R.drawable.ic_indicate_notes_inactive;
        if (!AppUtils.isEmpty(notesText)) {
            icon = R.drawable.ic_indicate_notes;
            notesTextView.setText(AppUtils.getString(R.string.btn_note_edit));
        } else {
            notesTextView.setText(AppUtils.getString(R.string.btn_note_add));
        }

        if (notesIconView != null) {
            notesIconView.setImageResource(icon);
        }
    }

    @Override
    public void onGlobalLayout() {
        // The height difference between the window's root view and the main layout, each passed
        // through AppUtils.dpToPx, counts as an open keyboard when it is over 200.
        final int heightDiff = AppUtils.dpToPx(mainLayout.getRootView().getHeight()) - AppUtils.dpToPx(mainLayout.getHeight());
        // The visible flag is checked first: once set, the next layout pass clears it and saves
        // the notes whatever the height difference is, so notes are saved on the first layout
        // change after the keyboard appeared.
        if (keyboardVisible) {
            keyboardVisible = false;
            saveNotes();
        } else if (heightDiff > 200) {
            keyboardVisible = true;
            onKeyboardShown();
        }
    }

    private void loadLogo(final String logoUrl) {
        boolean logoExists = false;

        if (logoUrl != null) {
            WebImageCache.getInstance().load(logoUrl, logoView);
            // The logo counts as present only if the image view holds a drawable right after the
            // load call; otherwise the view is hidden.
            if (logoView.getDrawable() != null) {
                logoExists = true;
            }
        }

        if (!logoExists) {
            // if there is no logo then do not show a placeholder
            logoView.setVisibility(View.GONE);
        }
    }

    /**
     * Every PersonFunction in the realm gets a section: the first one uses the title and list from
     * the layout, each further one adds cloned copies to the root layout.
     */
    private void bindPersons() {
        try {
            final TextView persTitle = (TextView) getView().findViewById(R.id.tvLvSubeventPersonsTitle);
            final LinearLayout personsLst = (LinearLayout) getView().findViewById(R.id.tvLvSubeventPersons);
            final LinearLayout subEventRootLayout = (LinearLayout) getView().findViewById(R.id.subeventDetailRootLinearLayout);
            final RealmResults<PersonFunction> uniqueFunctions = activity.getRealm().where(PersonFunction.class).findAll();

            if (!uniqueFunctions.isEmpty()) {
                LinearLayout dynamicPersonLst = personsLst;
                TextView dynamicPersonTitle = persTitle;
                boolean first = true;

                for (final PersonFunction function : uniqueFunctions) {
                    if (!first) {
                        dynamicPersonTitle = AppUtils.addClonedView(persTitle, personsLst, subEventRootLayout);
                        dynamicPersonTitle.setTextAppearance(subEventRootLayout.getContext(), R.style.CsInfoTextPrompt);
                        dynamicPersonTitle.setPadding(0, AppUtils.dpToPx(6), 0, 0);

                        dynamicPersonLst = AppUtils.addClonedView(personsLst, dynamicPersonTitle, subEventRootLayout);
                        // Each cloned list gets a fresh id from AppUtils.nextId, because
                        // bindEmptyViews takes the list id and the clones would otherwise share
                        // the layout's id.
                        dynamicPersonLst.setId(AppUtils.nextId());
                    }

                    bindPerson(dynamicPersonTitle, dynamicPersonLst, function);

                    first = false;
                }
            }
        } catch (final Exception e) {
            Log.e(getClass().getSimpleName(), "failed to get person functions", e);
        }
    }

    private void bindPerson(final TextView personsTitle, final LinearLayout personsList, final PersonFunction function) {
        personsTitle.setText(function.getTargetName());

        // The person query is limited to this subevent and to the given function, so each section
        // lists only the people holding that function here.
        String[] eventIds = new String[] {subevent.getId()};
        linkAdapter.bindEmptyViews(presenter.persons()
                .eventDateIds(eventIds)
                .personFunctionIds(function.getRealmId())
                .build(), personsList.getId(), personsList, personsTitle);
    }

    private void bindLinks() {
        final View linksTitle = rootView.findViewById(R.id.tvLvLinksTitle);
        final View linksList = rootView.findViewById(R.id.lvLinks);
        // Links are requested for the EVENT_DATE entity type with this subevent's id and placed in
        // the lvLinks list under its title.
        linkAdapter.bindEmptyViews(presenter.links()
                .setEntityType(EntityType.EVENT_DATE)
                .setEntityId(subevent.getId())
                .build(), R.id.lvLinks, linksList, linksTitle);
    }

    private void logFavoriteAction(final String source) {
        // A pending record means the user is removing the favourite, so the event logged is the
        // opposite of the current state.
        if (realmRepository.eventDateOf(subevent).isPending()) {
            AnalyticsTracker.getInstance().trackEvent(
                    TrackedEvent.FAVORITE_REMOVE,
                    source,
                    "eventDate_" + subevent.getId(),
                    0
            );
        } else {
            AnalyticsTracker.getInstance().trackEvent(
                    TrackedEvent.FAVORITE_ADD,
                    source,
                    "eventDate_" + subevent.getId(),
                    0
            );
        }
    }

    private void logSocialMediaAction() {
        AnalyticsTracker.getInstance().trackEvent(
                TrackedEvent.SOCIALMEDIA_CHANNEL_LIST, "eventDateDetails_optionButtonSocialMedia ",
                "eventDate_" + subevent.getId(), 0);
    }

    private void logNoteAction() {
        AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NOTE, "eventDateDetails_noteFieldEdit ",
                "eventDate_" + subevent.getId(), 0);
    }

    @Override
    protected String getTitleText() {
        return this.subeventName;
    }
}
