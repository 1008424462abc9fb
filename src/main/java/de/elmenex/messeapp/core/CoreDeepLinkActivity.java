package de.elmenex.messeapp.core;

import de.elmenex.messeapp.core.activities.DeepLinkActivity;

import org.androidannotations.annotations.EActivity;

/**
 * The app's deep link activity: favourite import and environment switch links (registered in
 * the manifest as CoreDeepLinkActivity_).
 */
@EActivity(resName = "activity_deep_link")
public class CoreDeepLinkActivity extends DeepLinkActivity {
}
