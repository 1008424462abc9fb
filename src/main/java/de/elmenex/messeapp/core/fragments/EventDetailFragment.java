/*
 * Shows one event found by the "eventId" argument: its logo, name, location, date range and info
 * text, then a person list per person function, a subevent list and a link list, plus an optional
 * sponsor splash banner. onCreate loads the event and creates the list helper, onCreateView
 * inflates the layout and builds the banner manager, and onActivityCreated finds the logo view and
 * binds everything. The banner manager is started in onStart, paused and cleared in onStop and
 * destroyed in onDestroyView. onDestroy closes the event manager and the helper. When no event
 * matches the id, nothing is bound and no splash place is loaded.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.list.EmptyViewsHelper;
import de.elmenex.messeapp.core.daylist.SubeventListLoaderBuilder;
import de.elmenex.messeapp.core.detail.related.RelatedEntityList;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.PendingRecord;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.WebImageCache;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;

import io.realm.RealmResults;

public class EventDetailFragment extends BaseFragment {

    private View rootView;
    private EmptyViewsHelper fragmentHelper;
    private EventManager realm;
    private Group event;
    private ImageView logoView;
    private String title;

    private BannerManager bannerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager reads from both the activity's primary and secondary realm. It is kept open
        // until onDestroy closes it.
        realm = EventManager.builder()
                .realm(activity.getRealm())
                .secondaryRealm(activity.getSecondaryRealm())
                .build();

        // Returns the event or null. Every later step checks event for null or runs only from
        // inside bindEvent's null check.
        event = realm.getEvent(getArguments().getString("eventId"));

        // This one helper binds all three list kinds (persons, subevents, links). It is closed in
        // onDestroy.
        fragmentHelper = new EmptyViewsHelper(getFragmentManager());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.event_detail, container, false);
        // setUpSponsorBanners builds bannerManager. onStart, onStop and onDestroyView use it without a null
        // check, so it must exist before the view is returned.
        setUpSponsorBanners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the banners are released while the fragment's views still exist.
        bannerManager.destroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // The logo view must be found before bindEvent, because loadLogo writes into it.
        logoView = (ImageView) getView().findViewById(R.id.ivEventLogo);

         bindEvent();
    }

    private void setUpSponsorBanners() {

        // The banner manager is tied to the activity that AppContext reports as current, not
        // through this fragment's own activity field.
        BaseActivity baseActivity = AppContext.getInstance().getCurrentActivity();
        SponsorBannerRepository repository = AppContext.getInstance().getBannerRepository();

        // The place key comes from the event id, for example id "42" gives
        // "event_details_42_SponsorSplashscreen". With no event, no splash place is requested.
        BannerPlace Splashplace = event != null
                ? repository.loadSplashBanner("event_details_" + event.getId() + "_SponsorSplashscreen")
                : null;

        // The manager is built even without an event, so the lifecycle calls that use it always
        // find one. The same repository supplies the places and handles the banners.
        bannerManager = BannerManager.newBuilder()
                .setActivity(baseActivity)
                .setBannerHandler(repository)
                .build();

        if (Splashplace != null) {
            bannerManager.showPlace(Splashplace);

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!getActivity().getIntent().hasExtra("favImport_uri")) {

        }
        bannerManager.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the timer before clearing the views keeps the timer from working on banner
        // views that have already been removed.
        bannerManager.stopTimer();
        bannerManager.clearViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both were opened in onCreate and live as long as the fragment, not just its view.
        realm.close();
        fragmentHelper.close();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (event != null) {
            // Written under the same key the arguments use. With no event, nothing is stored.
            outState.putString("eventId", event.getId());
        }
        super.onSaveInstanceState(outState);
    }

    private void injectMembers() {
        // the first person function uses the views from the layout, every further one gets copies of them
        try {
            TextView tvLvEventPersonsTitle = (TextView) getView().findViewById(R.id.tvLvEventPersonsTitle);
            LinearLayout tvLvEventPersons = (LinearLayout) getView().findViewById(R.id.tvLvEventPersons);
            LinearLayout eventDetailRootLinearLayout = (LinearLayout) getView().findViewById(R.id.eventDetailRootLinearLayout);
            // Loads every person function in the realm, not just this event's. Each one is
            // narrowed to this event later, by the list query built in addPersonFunction.
            RealmResults<PersonFunction> pfs = activity.getRealm().where(PersonFunction.class).findAll();

            if (!pfs.isEmpty()) {
                // prevHeader and prevGroup always hold the last header and group in use. Each new
                // clone is placed relative to them, so with three functions the second pair
                // follows the first group and the third pair follows the second group.
                LinearLayout prevGroup = tvLvEventPersons;
                TextView prevHeader = tvLvEventPersonsTitle;
                boolean first = true;
                for (PersonFunction pf : pfs) {
                    if (!first) {
                        prevHeader = AppUtils.addClonedView(tvLvEventPersonsTitle, prevGroup, eventDetailRootLinearLayout);
                        // Only cloned headers get this text style and the 6 dp top padding. The
                        // first header keeps its layout styling.
                        prevHeader.setTextAppearance(eventDetailRootLinearLayout.getContext(), R.style.CsInfoTextPrompt);
                        prevHeader.setPadding(0, AppUtils.dpToPx(6.0F), 0, 0);
                        prevGroup = AppUtils.addClonedView(tvLvEventPersons, prevHeader, eventDetailRootLinearLayout);
                        // Each cloned group needs its own id, because addPersonFunction passes the
                        // group's id to bindEmptyViews as the container of its list.
                        prevGroup.setId(AppUtils.nextId());
                    }
                    addPersonFunction(prevHeader, prevGroup, pf);
                    first = false;
                }
            }
        } catch (Exception ex) {
            // If anything fails here, for example a missing view or a wrong cast, the error is
            // logged and the remaining functions are skipped. The rest of bindEvent still runs.
            Log.e(getClass().getSimpleName(), "failed to get person functions", ex);
        }

    }

    private void addPersonFunction(TextView viewToReplaceByHeader, LinearLayout groupToReplaceByExamplePosition, PersonFunction pf) {
        // The header shows the function's name. The list bound below shows the people holding that
        // function for this event only.
        viewToReplaceByHeader.setText(pf.getName());

        fragmentHelper.bindEmptyViews(presenter.personList().eventIds(new String[]{event.getId()}).personFunctionIds(pf.getId()).build(),
                groupToReplaceByExamplePosition.getId(), groupToReplaceByExamplePosition, viewToReplaceByHeader);
    }


    private void addSubevents() {

        View viewSubeventsTitle = rootView.findViewById(R.id.tvLvSubeventsTitle);
        View viewLvSubevents = rootView.findViewById(R.id.tvLvSubevents);

        // Subevents are filtered by this event's id and bound into the tvLvSubevents container,
        // with the title view passed along with the list view.
        fragmentHelper.bindEmptyViews(presenter.subeventList().withEventIds(event.getId()).build(),
                R.id.tvLvSubevents, viewSubeventsTitle, viewLvSubevents);

    }

    private void setVisibility(int id, int visibility) {
        // A missing id is silently ignored.
        final View view = getView().findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setTextById(int id, String value) {
        try {

            // Any failure is swallowed, leaving the view unchanged: no root view yet, no view with
            // this id, or a view that is not a TextView.
            TextView tv = (TextView) getView().findViewById(id);

            // A null value clears any existing text instead of leaving it in place.
            if (value == null) {
                tv.setText("");
            } else {
                tv.setText(value);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Same as setTextById, but with the value first.
     */
    private void setTextByIdSafe(String value, int id){
        try{
            setTextById(id, value);
        } catch (Exception e) {

        }
    }

    private void setTextOrHide(int hideIfNull, int textViewId, String value) {
        // Empty values hide the whole container row. A non-empty value only sets the text and does
        // not make a previously hidden row visible again.
        if (AppUtils.isEmpty(value)) {
            setVisibility(hideIfNull, View.GONE);
        } else {
            setTextById(textViewId, value);
        }
    }

    private void setTextOrHideById(int hideIfNull, String name, int nameId) {
        // Empty names are turned into null before the call. setTextOrHide tests emptiness again,
        // so the outcome is the same either way.
        boolean isName = AppUtils.isEmpty(name);
        setTextOrHide(hideIfNull, nameId, isName ? null : name);
    }


    private void bindEvent() {
        if (event != null) {

            loadLogo(event.getLogoUrl());
            setTextByIdSafe(event.getName(), R.id.tvDetailName);
            // Kept for getTitleText, which returns it as the fragment's title.
            title = event.getName();

            bindLocation();

            // The speaker row is passed null as its text.
            setTextOrHideById(R.id.linearLayoutSpeaker, null, R.id.tvSpeaker);

            // Each date is first formatted with the app's date-time format and then turned into a
            // medium date. A missing date stays null, and formatRange combines whatever is
            // present.
            String start = event.getStartDate() != null ? AppUtils.isoToMediumDate(AppUtils.getDateTimeFormat().format(event.getStartDate())) : null;
            String end = event.getEndDate() != null ? AppUtils.isoToMediumDate(AppUtils.getDateTimeFormat().format(event.getEndDate())) : null;

            setTextOrHide(R.id.linearLayoutDateAndTime, R.id.tvDateFromTo, AppUtils.formatRange(start, end) );
            setTextOrHideById(R.id.linearLayoutInfotext, event.getInfoText(), R.id.tvInfotext);

            // These three methods look up views and use event.getId(), so they run only here,
            // after the view exists and the event is known to be non-null.
            injectMembers();
            addSubevents();
            addLinks();

        }
    }

    private void bindLocation() {
        PendingRecord location = event.getLocation();

        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayoutLocation);
        TextView tvLocation = (TextView) rootView.findViewById(R.id.tvLocation);
        // With no location, or a location with an empty name, the whole location row is hidden and
        // no click handler is set.
        if(location == null || AppUtils.isEmpty( location.getName())) {

            linearLayout.setVisibility(View.GONE);
            return;
        }

        tvLocation.setText(location.getName());

        // A click handler is attached only when the location has a type, because
        // LocationClickListener switches on that type.
        if(location.getType() != null) {
            tvLocation.setClickable(true);
            tvLocation.setOnClickListener(createLocationClickListener(location));
        }
    }

    private View.OnClickListener createLocationClickListener(final PendingRecord location) {
        return LocationClickListener.create(this, location);
    }

    private void loadLogo(String logo){
        if (logo != null) {
            WebImageCache.getInstance().load(logo, logoView );
        }else{
            // Without a logo URL, the launcher icon is used as a placeholder.
            logoView.setImageResource(R.drawable.ic_launcher);
        }
    }

    private void addLinks() {

        View viewLinksTitle = rootView.findViewById(R.id.tvLvLinksTitle);
        View viewLinks = rootView.findViewById(R.id.lvLinks);

        // Links are requested as entities related to this event and bound into the lvLinks
        // container, with their title view.
        fragmentHelper.bindEmptyViews(presenter.linkList()
                .setEntityType(RelatedEntityList.EntityType.EVENT)
                .setEntityId(event.getId())
                .build(), R.id.lvLinks,
                viewLinksTitle, viewLinks);

    }

    @Override
    protected String getTitleText() {
        return title;
    }

}
