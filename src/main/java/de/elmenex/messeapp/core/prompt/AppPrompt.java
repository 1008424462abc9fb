package de.elmenex.messeapp.core.prompt;

import android.content.Intent;
import android.net.Uri;

import de.elmenex.messeapp.core.tools.AppUtils;

/**
 * Asks the user once to rate the app: after the first match message has gone out, the app's page
 * in the store is offered (through the usual question before leaving the app).
 */
public final class AppPrompt {

    private static final String PREF_SHOWN = "appPromptShown";

    private AppPrompt() {
    }

    public static boolean wasShown() {
        return AppUtils.getPreferences().getBoolean(PREF_SHOWN, false);
    }

    public static void show() {
        AppUtils.getPreferences().edit().putBoolean(PREF_SHOWN, true).apply();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppUtils.getContext().getPackageName()));
        AppUtils.showExternalIntent(intent);
    }
}
