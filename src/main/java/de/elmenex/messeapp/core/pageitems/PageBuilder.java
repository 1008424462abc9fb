package de.elmenex.messeapp.core.pageitems;

import android.content.Intent;
import android.os.Bundle;

import de.elmenex.messeapp.core.activities.BaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public class PageBuilder {

    private Provider<ActivityPage> pageProvider;

    @Inject
    PageBuilder(Provider<ActivityPage> pageProvider) {
        this.pageProvider = pageProvider;
    }

    private int requestCode;

    private Intent intent;

    private String title;

    private Class<? extends BaseActivity> activityClass;

    private Bundle extras;

    /**
     * set request code for action result
     * @param requestCode request code
     * @return builder
     */
    public PageBuilder requestCode(int requestCode) {
        // Only a value greater than 0 makes the page launch for a result.
        this.requestCode = requestCode;
        return this;
    }

    /**
     * set intent for the activity to start
     * @param intent intent
     * @return builder
     */
    public PageBuilder intent(Intent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * build the page item
     * @return configured page item
     */
    public ActivityPage build() {
        // At least one of activityClass or intent must be set. If both are set, the launch uses
        // the intent.
        if (activityClass == null && intent == null) {
            throw new IllegalArgumentException("base activity class or intent must be set");
        }
        // Each build gets a new page, while the builder keeps its values for the next build.
        ActivityPage page = pageProvider.get();
        page.setTitle(title);
        page.setActivityClass(activityClass);
        page.setExtras(extras);
        page.setRequestCode(requestCode);
        page.setIntent(intent);
        return page;
    }
}
