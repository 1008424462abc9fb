/*
 * Shows the options screen: an analytics checkbox and one notification checkbox for each ExtraTab
 * of the current AppConfig. Each segment checkbox starts from the preference
 * "IS_NOTIFICATIONS_SEGMENT_ALLOWED_" plus the tab's value. When a segment checkbox changes, it
 * writes that preference and registers again through GcmRegistrar. The analytics checkbox is
 * handled in onClick, which inverts AppConfig.isAnalyticsAllowed(), puts the checkbox to that
 * state and stores it under "IS_ANALYTICS_ALLOWED".
 */
package de.elmenex.messeapp.core.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.ExtraTab;
import de.elmenex.messeapp.core.gcm.GcmRegistrar;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds every segment checkbox created in onCreateView. Entries are added there and
     * cleared in onDestroyView.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();

    @Override
    public void onDestroyView() {
        checkBoxes.clear();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        super.onCreateView(inflater, parent, bundle);

        View v = inflater.inflate(R.layout.options_fragment, parent, false);

        /* analytics */
        attachClickListener(v, R.id.btn_analytics);

        /* notification */
        LinearLayout notificationSegmentsLayout = (LinearLayout) v.findViewById(R.id.option_notificationSegments);
        final ExtraTab[] extraTabs = AppConfig.getCurrent().extraTabs;
        for (final ExtraTab extraTab : extraTabs) {
            // This fragment also becomes the checkbox's click listener, but onClick acts only on
            // btn_analytics. Segment changes are saved by the checked-change listener.
            CheckBox checkBox = createSegmentCheckBox(extraTab, inflater, notificationSegmentsLayout);
            checkBox.setOnClickListener(this);
            notificationSegmentsLayout.addView(checkBox);
            checkBoxes.add(checkBox);
        }


        /* init usage */
        setAnalyticsChecked(v, AppConfig.isAnalyticsAllowed());

        return v;
    }

    private CheckBox createSegmentCheckBox(final ExtraTab extraTab, LayoutInflater inflater, ViewGroup container) {
        final CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.notification_checkbox, container, false);
        checkBox.setText(extraTab.getLabel());
        // Example: a tab whose value is "news" reads "IS_NOTIFICATIONS_SEGMENT_ALLOWED_news",
        // defaulting to false. The state is set before the listener is attached, so loading it
        // neither saves nor registers.
        checkBox.setChecked(AppUtils.getPreferences().getBoolean("IS_NOTIFICATIONS_SEGMENT_ALLOWED_" + extraTab.getValue(), false));

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                saveSegmentAllowed(extraTab.getValue(), isChecked);
            }
        });

        return checkBox;
    }

    private void saveSegmentAllowed(String segment, final boolean isChecked) {
        SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
        editor.putBoolean("IS_NOTIFICATIONS_SEGMENT_ALLOWED_" + segment, isChecked);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background. Registration is repeated after every segment change.
        editor.apply();
        GcmRegistrar.register(AppContext.getAppComponent().getContext());
    }

    @Override
    public void onClick(View sender) {
        if (sender.getId() == R.id.btn_analytics) {
            toggleAnalyticsAllowed();
        }
    }

    private View attachClickListener(View v, int resId) {
        View view = v.findViewById(resId);
        // Null when the layout has no view with that id, in which case no listener is attached.
        if (view != null) {
            view.setOnClickListener(this);
        }

        return view;
    }

    private void toggleAnalyticsAllowed() {
        // The new state comes from AppConfig, not from the checkbox, and the checkbox is then set
        // to match it before the state is saved.
        boolean isAllowed = !AppConfig.isAnalyticsAllowed();
        // getView() returns the view built in onCreateView, so this must run while that view
        // exists.
        setAnalyticsChecked(getView(), isAllowed);
        saveAnalyticsAllowed(isAllowed);
    }

    private void saveAnalyticsAllowed(boolean isAllowed) {
        SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
        editor.putBoolean("IS_ANALYTICS_ALLOWED", isAllowed);
        editor.apply();
    }

    private void setAnalyticsChecked(View v, boolean isAllowed) {
        ((CheckBox) v.findViewById(R.id.btn_analytics)).setChecked(isAllowed);
    }

    @Override
    protected int getTitleResId() {
        return R.string.btn_options;
    }
}
