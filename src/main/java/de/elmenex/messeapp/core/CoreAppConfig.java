package de.elmenex.messeapp.core;

import android.content.Context;

/**
 * The app's config: one fair (topic) and the settings that differ from the core's defaults for
 * the features the served data has.
 */
public class CoreAppConfig extends AppConfig {

    public CoreAppConfig(Context context) {
        super(context);

        // The topic id is the app id of the server URLs (S3, favourite sync).
        topics = new Topic[]{
                new Topic("fair2026", "Trade fair 2026", "10 to 12 June 2026, Hall 1 and Hall 2",
                        "2026-06-10 09:00", "2026-06-12 18:00")
        };

        // The match-making topic of the fair and the secret its requests are signed with.
        matchTopic = new MatchTopic("fair2026", "fair2026-match-secret");

        // The background data update (setting isBackgroundDataUpdateEnabled): while the app's pages
        // are stopped, an alarm runs the news update every 12 hours and notifies of new news.
        showLogin = true;

        showMatchmaking = true;
        showSponsors = true;
        // When set, this flag hides the calendar button of the detail pages; the served event dates
        // can go to the calendar, so it is off.
        showSearch = false;

        // The served navigation has no page of its own for imprint and privacy; its visitor
        // information page carries them.
        impressumPage = "info";
        privacyPage = "info";

        // The push segments a visitor can subscribe to in the options.
        extraTabs = new ExtraTab[]{
                new ExtraTab("Exhibitor news", "exhibitors"),
                new ExtraTab("Programme changes", "programme")
        };
    }
}
