package de.elmenex.messeapp.core.hallplan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.ActionType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.FeatureToggles;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The plan of one hall: the hall's plan page of the fair data (hallplan.html in the data
 * directory) in a WebView, with the selected stand, the "where am I" stand, the stands of the
 * favourite exhibitors and those of the given categories marked (HallplanUrlBuilder). A stand
 * tapped in the plan (the page calls android.onStandClick(standNumber)) is shown below the plan
 * with its exhibitors; their rows open the exhibitor pages.
 * Arguments: hallName, markedStandName, categoryIds, whereAmIStandName (HallplanFragment).
 */
public class HallplanController extends BaseFragment {

    private static final String PLAN_PAGE = "hallplan.html";
    private static final String SOURCE = "hallplan";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HallplanUrlBuilder urlBuilder = new HallplanUrlBuilder();

    private Realm realm;
    private WebView planView;
    private LinearLayout standPanel;

    private String hallName;
    private String markedStandName;
    private String whereAmIStandName;
    private Set<String> categoryIds = new HashSet<>();

    public HallplanController() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        realm = AppContext.getInstance().getRealm();

        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        hallName = args.getString("hallName");
        markedStandName = args.getString("markedStandName");
        whereAmIStandName = args.getString("whereAmIStandName");
        String[] ids = args.getStringArray("categoryIds");
        if (ids != null) {
            categoryIds.addAll(Arrays.asList(ids));
        }

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        planView = new WebView(inflater.getContext());
        AppUtils.setupWebView(planView, "utf-8");
        planView.addJavascriptInterface(new StandBridge(), "android");
        root.addView(planView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        ScrollView panelScroll = new ScrollView(inflater.getContext());
        standPanel = new LinearLayout(inflater.getContext());
        standPanel.setOrientation(LinearLayout.VERTICAL);
        panelScroll.addView(standPanel);
        root.addView(panelScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        standPanel.setVisibility(View.GONE);

        loadPlan();
        if (markedStandName != null) {
            showStand(findStand(markedStandName));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Override
    protected String getTitleText() {
        return getArguments().getString("pi_pageTitle");
    }

    /**
     * The URL of the plan page with the current markers, e.g.
     * file:///…/hallplan.html?lang=de&target=Hall_1&markedstands=[…].
     */
    String buildPlanUrl() {
        String baseUrl = AppUtils.getFilesUrl() + PLAN_PAGE + "?lang=" + AppUtils.getLanguage();
        return urlBuilder.buildUrl(baseUrl, hallKey(), markedStandName, whereAmIStandName, categoryIds,
                new FeatureToggles(AppUtils.getPreferences()));
    }

    private void loadPlan() {
        planView.loadUrl(buildPlanUrl());
    }

    /**
     * The hall as the plan page names it: the hall's name with every character other than letters
     * and digits replaced by "_", as in the marker lists.
     */
    private String hallKey() {
        Hall hall = findHall();
        String name = hall == null || hall.getName() == null ? hallName : hall.getName();
        return name == null ? "_" : name.replaceAll("[^A-Za-z0-9]", "_");
    }

    /**
     * The hall the page was opened for: callers pass its name (booth blocks), its hall plan id
     * (hall lists, exhibitor rows) or its id (hall links).
     */
    private Hall findHall() {
        if (hallName == null) {
            return null;
        }
        return realm.where(Hall.class).equalTo("name", hallName).or().equalTo("hallplanId", hallName)
                .or().equalTo("realmId", hallName).findFirst();
    }

    /**
     * The stand of this hall with the given number, or null.
     */
    private Stand findStand(String standNumber) {
        if (standNumber == null) {
            return null;
        }
        Hall hall = findHall();
        String name = hall == null ? hallName : hall.getName();
        for (Stand stand : realm.where(Stand.class).equalTo("hall.name", name).findAll()) {
            if (standNumber.equals(stand.getNumber()) || standNumber.equals(stand.getName())) {
                return stand;
            }
        }
        return null;
    }

    private List<CatalogEntry> exhibitorsAt(Stand stand) {
        List<CatalogEntry> exhibitors = new ArrayList<>();
        for (StandBinding binding : realm.where(StandBinding.class).equalTo("stand.realmId", stand.getRealmId()).findAll()) {
            if (binding.getExhibitor() != null) {
                exhibitors.add(binding.getExhibitor());
            }
        }
        return exhibitors;
    }

    /**
     * Fills the panel below the plan: the stand as header (a tap marks it in the plan) and one row
     * per exhibitor at the stand. Null hides the panel.
     */
    private void showStand(Stand stand) {
        standPanel.removeAllViews();
        if (stand == null) {
            standPanel.setVisibility(View.GONE);
            return;
        }
        String label = stand.getName() != null ? stand.getName() : stand.getNumber();
        TextView header = addRow(label);
        header.setOnClickListener(MarkedStandClickListener.create(this, stand.getNumber()));
        for (CatalogEntry exhibitor : exhibitorsAt(stand)) {
            addRow(exhibitor.getName()).setOnClickListener(FavoriteClickListener.create(this, exhibitor));
        }
        standPanel.setVisibility(View.VISIBLE);
    }

    private TextView addRow(String text) {
        TextView row = new TextView(standPanel.getContext());
        row.setText(text);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        standPanel.addView(row);
        return row;
    }

    /** An event date at a stand opens its detail page. */
    void onBindingClick(Item item, View view) {
        ActionHandler.dispatch(SOURCE, ActionType.EVENTDATE_LINK, item.getRealmId(), SOURCE);
    }

    /** A custom entity (e.g. a special show area) opens its page. */
    void onCategoryClick(CustomEntity category, View view) {
        ActionHandler.dispatch(SOURCE, ActionType.CUSTOMENTITY_LINK, category.getRealmId(), SOURCE);
    }

    /** An exhibitor row opens the exhibitor's page. */
    void onFavoriteClick(CatalogEntry entry, View view) {
        ActionHandler.dispatch(SOURCE, ActionType.ORGANIZATION_LINK, entry.getRealmId(), SOURCE);
    }

    /** Marks the stand as the selected one and reloads the plan. */
    void onMarkedStandClick(String standName, View view) {
        markedStandName = standName;
        loadPlan();
    }

    /** Shows the stand with the given exhibitors (CatalogEntry) in the panel. */
    void onStandListClick(Stand stand, List list, View view) {
        showStand(stand);
        standPanel.removeViews(1, standPanel.getChildCount() - 1);
        for (Object exhibitor : list) {
            CatalogEntry entry = (CatalogEntry) exhibitor;
            addRow(entry.getName()).setOnClickListener(FavoriteClickListener.create(this, entry));
        }
    }

    /** Marks the stand and the stands of the given categories (as group) and reloads the plan. */
    void onStandSetClick(Stand stand, Set set, View view) {
        markedStandName = stand.getNumber();
        categoryIds = new HashSet<>();
        for (Object id : set) {
            categoryIds.add(String.valueOf(id));
        }
        loadPlan();
        showStand(stand);
    }

    /**
     * Called by the plan page's script when a stand is tapped; runs on the main thread.
     */
    private final class StandBridge {
        @JavascriptInterface
        public void onStandClick(final String standNumber) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (realm != null) {
                        showStand(findStand(standNumber));
                    }
                }
            });
        }
    }
}
