/*
 * Renders the booth block of a detail page, with one row per stand binding read from a FieldGetter
 * keyed by BoothKey. bind sets the title and calls renderStands, which inflates a row for each
 * stand, tags it with its position and records the Stand in the same order. A click maps the tag
 * back to that list, opens the stand navigation for the stand's hall and number, and records an
 * analytics event. The block hides itself when no stands are rendered.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoothBlockPresenter extends DetailBlockPresenter implements View.OnClickListener {

    /**
     * STANDS is expected to hold a RealmList of StandBinding and ENTITY_NAME any object whose
     * toString is used as the name.
     */
    private FieldGetter<BoothKey, Object> values;
    private ViewGroup rootView;

    /**
     * Position i matches the tag i set on the i-th rendered row, which is how onClick finds the
     * clicked stand.
     */
    private final List<Stand> stands;
    private PageComponent navigator;

    public enum BoothKey {
        STANDS,
        ENTITY_NAME
    }

    public BoothBlockPresenter(LinearLayout parent, FieldGetter<BoothKey, Object> values) {

        Context themedContext = AppContext.getInstance().getCurrentActivity();

        LayoutInflater inflater = AppUtils.layoutInflater(themedContext);
        rootView = (ViewGroup) inflater.inflate(R.layout.detail_block_booth, parent, false);
        this.values = values;
        parent.addView(rootView);
        stands = new ArrayList<>();

        // Obtained once at construction and used later to build the stand navigation.
        navigator = AppContext.getInstance().getPageComponent();
    }

    @Override
    public void bind(DetailPageBase.CategoryType detailPageType) {
        try {

            int title = DetailStringResolver.getStringResourceId("detail_block_booth", detailPageType);
            ((TextView) rootView.findViewById(R.id.title)).setText(title);

            renderStands();

        } catch (Exception e) {
            Log.e("ExhibitorBoothPresenter", "init failed: " + e.getLocalizedMessage());
        }
    }

    @Override
    public void close() {

    }

    private void renderStands() {
        LinearLayout standLayout = (LinearLayout) rootView.findViewById(R.id.standLinearLayout);

        RealmList<StandBinding> boundStands;

        try {
            // Unchecked cast; a value of another type throws ClassCastException, which bind
            // catches and logs.
            boundStands = (RealmList<StandBinding>) values.get(BoothKey.STANDS);
        } catch (LookupException ex) {
            Log.e("ExhibitorBoothPresenter", "stands unsupported", ex);
            // Returning here skips the emptiness check below, so the block stays visible with only
            // its title.
            return;
        }

        int index = 0;
        Iterator<StandBinding> standIterator = boundStands.iterator();
        while (standIterator.hasNext()) {
            StandBinding stand = standIterator.next();
            Stand targetStand = stand.getStand();

            stands.add(targetStand);

            BaseActivity activity = AppContext.getInstance().getCurrentActivity();
            LayoutInflater layoutInflater = AppUtils.layoutInflater(activity);
            View standContainer = layoutInflater.inflate(R.layout.detail_booth, standLayout, false);
            TextView standView = (TextView) standContainer.findViewById(R.id.tvDetailStandValue);
            TextView standTypeView = (TextView) standContainer.findViewById(R.id.tvDetailStandType);

            View standSection = standContainer.findViewById(R.id.standLayout);
            standSection.setOnClickListener(this);
            // The tag is the stand's index in stands, read back as an Integer in onClick.
            standSection.setTag(index);

            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            standView.setText(targetStand.getName() + "");

            // show stand type if enabled
            if (AppConfig.getCurrent().showAds) {
                // Stand type text is set only when the showAds config flag is on; otherwise the
                // view keeps its layout default.
                if (stand.isMasterExhibitor()) {
                    standTypeView.setText(AppUtils.getString(R.string.pr_masterExhibitor));
                } else {
                    standTypeView.setText(AppUtils.getString(R.string.pr_nomasterExhibitor));
                }
            }

            standLayout.addView(standContainer);
            // Dividers go only between rows: for three stands two dividers are added and none
            // after the last.
            if (standIterator.hasNext()) {
                LayoutInflater inflater = AppUtils.layoutInflater(activity);
                View divider = inflater.inflate(R.layout.detail_booth_divider, standLayout, false);
                standLayout.addView(divider);
            }
            index++;
        }

        // An empty binding list leaves stands empty, so the whole block is hidden.
        if (stands.isEmpty()) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Stand clicks do nothing unless the showPush config flag is set.
        if (!AppConfig.getCurrent().showPush) {
            return;
        }

        if (view.getId() == R.id.standLayout) {
            int standIndex = (Integer) view.getTag();
            Stand stand = stands.get(standIndex);

            // Navigates using the stand's hall name and its number as the marked stand.
            navigator.standNavigation().withHallName(stand.getHall().getName()).withMarkedStandName(stand.getNumber()).build().show();

            trackStandMark();
        }
    }

    private void trackStandMark() {
        String name;
        try {
            // The event is recorded only when ENTITY_NAME can be read; a failed lookup is logged
            // and skipped.
            name = values.get(BoothKey.ENTITY_NAME).toString();
            AnalyticsTracker.getInstance().trackEvent(
                    AnalyticsTracker.TrackedEvent.MARK_STAND,
                    "exhibitorDetails_stand ",
                    "exhibitor_" + name,
                    0
            );
        } catch (LookupException e) {
            // if there is no name, tracking doesn't work
            Log.e("ExhibitorBoothPresenter", "no name", e);
        }
    }
}
