/*
 * Shows a detail page for one custom entity and lets the user mark it as a favorite, add it to the
 * device calendar and share it. onCreate takes the page id and title from the arguments and loads
 * the page, keeping only pages of the custom-entity type. It then loads the entity, finds or
 * creates the user's record for it and builds a text formatter from the entity's property map.
 * onCreateView renders the title, logo and sections and remembers each button row so onClick can
 * resolve its link, while option parts set the flags that onCreateOptionsMenu and the state-update
 * methods read. Favorite and calendar state live on userEntry and are changed inside transactions
 * on the activity's secondary realm, which also refresh the matching views.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.calendar.CustomEntityManager;
import de.elmenex.messeapp.core.realm.sessions.DetailPage;
import de.elmenex.messeapp.core.realm.sessions.DetailPageStore;
import de.elmenex.messeapp.core.realm.sessions.Section;
import de.elmenex.messeapp.core.realm.sessions.SectionPart;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.ActionType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateRangeFormatter;

import io.realm.Realm;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Handles clicks for the favorite row, the calendar row and every button row, telling them apart
 * in onClick by view id or by lookup in itemsByView.
 */
public class DynamicDetailFragment extends BaseFragment implements View.OnClickListener {

    private ImageView favoriteIcon;
    private ImageView calendarIcon;
    private TextView favoriteText;
    private TextView calendarText;
    /**
     * Filled only in addSectionItems, one entry per BUTTON part, so onClick can get the part's
     * action type and link from the clicked view.
     */
    private Map<View, SectionPart> itemsByView;
    private DetailPage entry;
    private String pageTitle;
    private CustomEntity customEntity;
    /**
     * These three flags start false and are set by addOptionItem while sections are built in
     * onCreateView; the menu and the update methods do nothing for an option whose flag is false.
     */
    private boolean favoriteOptionShown;
    private boolean calendarOptionShown;
    private boolean shareOptionShown;

    /**
     * Per-entity user record: isPending drives the favorite state, and a timestamp greater than
     * zero means the entity was added to the calendar.
     */
    RelationRecord userEntry;

    private DetailPageStore entryRealm;
    private CustomEntityManager customEntityRealm;
    private DateRangeFormatter formatter;

    /**
     * Stays null until the favorite menu is inflated, so updateFavoriteState checks it before use.
     */
    private MenuItem favoriteMenuItem;
    private ImageView logoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        itemsByView = new HashMap<>();

        // Both stores are opened on the activity's realms here and closed again in onDestroy.
        entryRealm = DetailPageStore.builder().realm(activity.getRealm()).build();
        customEntityRealm = CustomEntityManager.builder()
                .realm(activity.getRealm())
                .secondaryRealm(activity.getSecondaryRealm())
                .build();

        // Without arguments, entry, customEntity, userEntry and formatter stay null, yet
        // onCreateView reads formatter and entry without a check.
        if (args != null) {
            pageTitle = args.getString("pi_pageTitle");
            // only detail pages of custom entities match
            entry = entryRealm.findById(args.getString("detailPageId"),
                    new io.reactivex.functions.Predicate() {
                        @Override
                        public boolean test(Object o) throws Exception {
                            return ((DetailPage) o).getType() == DetailPage.DetailPageType.CUSTOM_ENTITY;
                        }
                    });

            customEntity = (CustomEntity) entry.loadEntity();
            // Gets the existing record for this entity or makes a new one, so favorite and
            // calendar state are always available to the click handlers.
            userEntry = customEntityRealm.findOrCreateRecordFor(customEntity);
            // Every text shown or sent by this fragment passes through this formatter, which is
            // built from the entity's own properties.
            formatter = DateRangeFormatter.of(customEntity.getPropertyMap());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the stores opened in onCreate.
        customEntityRealm.close();
        entryRealm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The flags are only known once addSections has run; addSectionItems invalidates the menu
        // so this method runs again with the updated flags.
        if (favoriteOptionShown) {
            inflater.inflate(R.menu.favorite_toggle, menu);
            favoriteMenuItem = menu.findItem(R.id.action_toggle_favorite);
            // Applies the current favorite state to the menu icon right after inflation.
            updateFavoriteState();
        }

        if (shareOptionShown) {
            inflater.inflate(R.menu.share, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_toggle_favorite) {
            // Tracking happens before the toggle, so trackFavoriteAction reads the pending state
            // as it was at the moment of the tap.
            trackFavoriteAction("customEntity_titleCell");
            toggleFavorite();
            return true;
        }

        if (id == R.id.menu_item_share) {
            shareEntity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup fragmentView = (ViewGroup) inflater.inflate(R.layout.dynamic_detail, container, false);
        TextView titleView = (TextView) fragmentView.findViewById(R.id.title);
        logoView = (ImageView) fragmentView.findViewById(R.id.logo);

        // The title and every other displayed string pass through formatText.
        titleView.setText(formatter.formatText(entry.getTitle()));

        // An empty logo URL hides the image entirely; otherwise Picasso loads it into the view in
        // the background.
        if (AppUtils.isEmpty(entry.getLogoUrl())) {
            logoView.setVisibility(View.GONE);
        } else {
            com.squareup.picasso.Picasso.with(AppContext.getInstance().getContext()).load(entry.getLogoUrl()).into(logoView);
        }

        addSections(inflater, (ViewGroup) fragmentView.findViewById(R.id.rootLinearLayout));

        // Runs after addSections, because only then is calendarOptionShown set and calendarText
        // inflated.
        updateCalendarState();

        return fragmentView;
    }

    @Override
    protected String getTitleText() {
        return pageTitle;
    }

    @Override
    public void onDestroyView() {
        // Drops the loaded logo bitmap from the view when the view hierarchy is torn down.
        logoView.setImageDrawable(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fav_button_layout) {
            trackFavoriteAction("customEntity_optionButtonFavorite");
            toggleFavorite();
        } else if (v.getId() == R.id.addcalendar_button_layout) {
            // The decision below relies on userEntry, the record obtained in onCreate.
            CustomEntityManager user = CustomEntityManager.builder().build();
            user.findOrCreateRecordFor(customEntity);
            // A timestamp above zero means the entity was already added, so the user is asked
            // before a second entry is created.
            if (userEntry.getTimestamp() > 0) {
                showAlreadyInCalendarDialog();
            } else {
                addToCalendar();
            }
        } else {

            // Any other clicked view is a button row registered in itemsByView.
            SectionPart part = itemsByView.get(v);

            ActionType action = part.getIconType();
            String target = part.getLink();

            // link to page
            if (action == ActionType.PAGE_LINK && target != null) {
                // Page links have the form pageId|key=value&key2=value2; for example "p7|a=1&b"
                // gives pageId "p7" and params {a="1", b=""}.
                String[] split = target.split("\\|");
                String pageId = split[0];

                // When the page id is unknown, nothing happens, but the method still returns
                // below.
                PageItem item = presenter.getPage(pageId);
                if (item != null) {
                    Map<String, String> params = new HashMap<>();

                    if (split.length > 1) {

                        // params defined
                        String paramSet = split[1];
                        String[] paramPairs = paramSet.split("&");

                        for (String pair : paramPairs) {
                            String[] pairItem = pair.split("=");
                            // A pair without "=" maps to an empty string, and in "a=b=c" only "b"
                            // is kept as the value.
                            params.put(pairItem[0], pairItem.length > 1 ? pairItem[1] : "");
                        }
                    }

                    item.addExtraParams(params);
                    item.hide();
                }
                // Page links are fully handled here and never reach ActionHandler.
                return;
            }

            // link to stand
            if (action == ActionType.STAND_LINK && target != null) {
                // Stand targets may carry a suffix after "__": "S12__x" yields standId "S12", and
                // a target without "__" is used whole; the full target is passed as well.
                String standId = target.split("__")[0];
                ActionHandler.dispatch("customEntityDetail", action, standId, target);
            } else if (action != null) {
                ActionHandler.dispatch("customEntityDetail", action, target);
            }
        }
    }

    private void addSections(LayoutInflater inflater, ViewGroup parent) {
        // For each section, a caption view is added first and then its parts, so captions and
        // parts share one flat parent; a null title gives an empty caption.
        for (Section section : entry.getSections()) {
            TextView textview = (TextView) inflater.inflate(R.layout.textview_section_caption, parent, false);
            textview.setText(section.getTitle() == null ? "" : formatter.formatText(section.getTitle()));
            parent.addView(textview);
            addSectionItems(section, inflater, parent);
        }
    }

    private void addSectionItems(Section section, LayoutInflater inflater, ViewGroup parent) {
        for (SectionPart part : section.getParts()) {
            // ENTITY parts are only logged, and part types not named in this switch add nothing.
            switch (part.getType()) {
                case ENTITY:
                    Log.i("DynDetail", "not yet implemented: entity");
                    break;
                case BUTTON:
                    LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.item_section_button, parent, false);

                    // A button without a link gets the alternate background, but it is still
                    // clickable and registered.
                    if (AppUtils.isEmpty(part.getLink())) {
                        itemView.setBackground(getResources().getDrawable(R.drawable.alphabox_middle));
                    }

                    TextView labelView = (TextView) itemView.findViewById(R.id.buttonLabel);
                    TextView textView = (TextView) itemView.findViewById(R.id.buttonText);

                    // An empty title hides the label row; the subtitle is always set, even when
                    // empty.
                    if (AppUtils.isEmpty(part.getTitle())) {
                        labelView.setVisibility(View.GONE);
                    } else {
                        labelView.setText(formatter.formatText(part.getTitle()));
                    }

                    textView.setText(formatter.formatText(part.getSubtitle()));
                    parent.addView(itemView);
                    itemView.setOnClickListener(this);
                    itemsByView.put(itemView, part);
                    break;
                case OPTION:
                    addOptionItem(part, inflater, parent);
                    break;
            }
        }

        // Rebuilds the options menu after each section so the favorite and share flags set by
        // option parts take effect.
        getActivity().invalidateOptionsMenu();

    }

    private void addOptionItem(SectionPart part, LayoutInflater inflater, ViewGroup parent) {
        // A null option type adds nothing, and so does any string other than the three handled
        // below.
        if (part.getOptionType() == null) {
            return;
        }

        switch (part.getOptionType()) {
            case "favorite":
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_favorite_option, parent, false);
                favoriteIcon = (ImageView) layout.findViewById(R.id.fav_button_icon);
                favoriteText = (TextView) layout.findViewById(R.id.fav_button_text);
                layout.setOnClickListener(this);
                parent.addView(layout);
                favoriteOptionShown = true;
                break;
            case "calendar":
                LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.item_calendar_option, parent, false);
                calendarIcon = (ImageView) layout1.findViewById(R.id.addcalendar_button_icon);
                calendarText = (TextView) layout1.findViewById(R.id.addcalendar_button_text);
                layout1.setOnClickListener(this);
                parent.addView(layout1);
                calendarOptionShown = true;
                break;
            case "share":
                // Sharing needs the entity type, because shareEntity reads the subject and text
                // from it; without it the share menu is never shown.
                if (customEntity.getType() == null) {
                    Log.w("DynDetail", "Item not shareable: shareContext is null!");
                } else {
                    shareOptionShown = true;
                }
                break;
        }

    }

    private void toggleFavorite() {
        // The record change and the UI refresh both run inside one transaction on the secondary
        // realm.
        activity.getSecondaryRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Builds a new ContactEntry from the current time in milliseconds and the current
                // pending flag.
                userEntry.setRelation(new ContactEntry(new Date().getTime(), userEntry.isPending()));
                updateFavoriteState();
            }
        });

    }

    private void showAlreadyInCalendarDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes adds another calendar entry and No cancels; setCancelable(false) below means
                // the dialog can only be closed with a button.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // insert to calendar one more time
                        addToCalendar();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.cancel();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(AppUtils.getString(R.string.msg_dateIsAlreadyInCalendar)).setCancelable(false)
                .setPositiveButton(AppUtils.getString(R.string.yes),
                        dialogClickListener).setNegativeButton(AppUtils.getString(R.string.no),
                dialogClickListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does nothing when there is no intent, that is when the entity has no calendar category. The
     * option event is tracked before the calendar activity starts, and the record is marked after.
     */
    final void addToCalendar() {
        final Intent calIntent = buildCalendarIntent();
        if (calIntent != null) {
            trackCalendarOption();
            startActivity(calIntent);
            trackCalendarAdd();
        }
    }

    private Intent buildCalendarIntent() {
        Intent calIntent = null;

        // The category holds all calendar data for the event: all-day flag, dates, title and
        // location.
        if (customEntity.getCategory() == null) {
            Log.w("DynDetail", "no calendar context");
        } else {
            calIntent = new Intent(Intent.ACTION_EDIT);
            calIntent.setType("vnd.android.cursor.item/event");
            calIntent.putExtra("eventTimezone", TimeZone.getDefault().getID());
            // allDay is true only when the formatted value equals "true", ignoring case.
            calIntent.putExtra("allDay", "true".equalsIgnoreCase(formatter.formatText(customEntity.getCategory().getAllDay())));

            // Both dates are parsed before either extra is added, so a parse failure in either one
            // leaves out both times, while title and location are still set.
            try {
                Date beginDate = AppUtils.getDateFormat().parse(formatter.formatText(customEntity.getCategory().getStartDate()));
                Date endDate = AppUtils.getDateFormat().parse(formatter.formatText(customEntity.getCategory().getEndDate()));

                Long beginTime = beginDate == null ? null : Long.valueOf(beginDate.getTime());
                Long endTime = endDate == null ? null : Long.valueOf(endDate.getTime());

                calIntent.putExtra("beginTime", beginTime);
                calIntent.putExtra("endTime", endTime);
            } catch (ParseException e) {
                Log.e("DynDetail", "failed parsing dates", e);
            }

            calIntent.putExtra("title", formatter.formatText(customEntity.getCategory().getTitle()));
            calIntent.putExtra("eventLocation", formatter.formatText(customEntity.getCategory().getLocation()));
        }
        return calIntent;
    }

    private void trackCalendarAdd() {
        activity.getSecondaryRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The value 1 is only a marker; every check treats any timestamp above zero as
                // already added.
                userEntry.setTimestamp(1L);
                updateCalendarState();
            }
        });
    }

    /**
     * Does nothing unless the favorite option exists. A pending record shows the selected icons
     * and the remove label; otherwise it shows the inactive icons and the add label.
     */
    final void updateFavoriteState() {
        if (favoriteOptionShown) {
            int iconId = R.drawable.ic_indicate_favorite_inactive;
            int menuIconId = R.drawable.ic_action_favorites_unselected;

            if (userEntry.isPending()) {
                iconId = R.drawable.ic_indicate_favorite;
                menuIconId = R.drawable.ic_action_favorites_selected;
                favoriteText.setText(AppUtils.getString(R.string.btn_favorite_delete));
            } else {
                favoriteText.setText(AppUtils.getString(R.string.btn_favorite_add));
            }

            // The menu item and the row icon can each be absent, so they are updated separately
            // when present.
            if (favoriteMenuItem != null) {
                favoriteMenuItem.setIcon(menuIconId);
                favoriteMenuItem.setChecked(userEntry.isPending());
            }

            if (favoriteIcon != null) {
                favoriteIcon.setImageResource(iconId);
            }
        }
    }

    /**
     * Does nothing unless the calendar option exists; a positive timestamp switches to the active
     * icon and the edit label.
     */
    final void updateCalendarState() {
        if (calendarOptionShown) {
            int iconId = R.drawable.ic_indicate_addtocalendar_inactive;

            if (userEntry.getTimestamp() > 0) {
                iconId = R.drawable.ic_indicate_addtocalendar;
                calendarText.setText(R.string.btn_calendar_edit);
            } else {
                calendarText.setText(R.string.btn_calendar_add);
            }

            if (calendarIcon != null) {
                calendarIcon.setImageResource(iconId);
            }
        }
    }

    private void shareEntity() {
        // Reaching here with a null type only logs, since the share menu is added only when the
        // type exists.
        if (customEntity.getType() == null) {
            Log.w("DynDetail", "no share context");

        } else {
            // shared text
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, formatter.formatText(customEntity.getType().getShareSubject()));
            shareIntent.putExtra(Intent.EXTRA_TEXT, formatter.formatText(customEntity.getType().getShareText()));

            // The event label uses the entity's string form, not its realm id.
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIAL_MEDIA_POST, "sfiDetails", "sfiDetails_" + customEntity, 0L);

            startActivity(Intent.createChooser(shareIntent,
                    AppUtils.getString(R.string.share_intent_title)));
        }

    }

    private void trackFavoriteAction(String target) {
        // A pending record is about to be removed, so it logs a remove event; otherwise it logs an
        // add. The label is "customEntity_" followed by the realm id.
        if (userEntry.isPending()) {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_REMOVE, target, "customEntity_" + customEntity.getRealmId(), 0L);
        } else {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_ADD, target, "customEntity_" + customEntity.getRealmId(), 0L);
        }
    }

    /**
     * Called by addToCalendar only once a calendar intent exists, just before the calendar
     * activity starts.
     */
    private void trackCalendarOption() {
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.CALENDAR_DATE_ADD, "sfiDetails_optionButtonCalendar ", "sfi_" + customEntity, 0L);
    }
}
