package de.elmenex.messeapp.core;

import de.elmenex.messeapp.core.activities.DashboardActivity;

import org.androidannotations.annotations.EActivity;

/**
 * The app's launcher, the dashboard of the fair (registered in the manifest as
 * CoreDashboardActivity_).
 */
@EActivity(resName = "activity_dashboard")
public class CoreDashboardActivity extends DashboardActivity {
}
