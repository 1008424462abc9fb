/*
 * Models a page that starts an activity when shown instead of supplying a fragment. Its fields are
 * filled through the protected setters. displayPage then checks access, may clear the page back
 * stack, pushes itself and calls launchActivity. launchActivity builds or reuses an intent, adds
 * the extras and starts it with or without a request code.
 */
package de.elmenex.messeapp.core.pageitems;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

/**
 * page item that launches an activity
 */
public class ActivityPage extends PageItem {

    @Inject
    protected ActivityPage() {
    }

    protected Class<? extends BaseActivity> activityClass;

    protected Bundle extras2;

    protected Intent intent;

    protected int requestCode;

    protected void setActivityClass(Class<? extends BaseActivity> activityClass) {
        this.activityClass = activityClass;
    }

    protected void setExtras(Bundle extras) {
        this.extras2 = extras;
    }

    protected void setIntent(Intent intent) {
        this.intent = intent;
    }

    protected void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public Fragment createFragment() {
        throw new UnsupportedOperationException("activity page items cannot be fragments");
    }

    @Override
    protected String getRegistrationKey() {
        return null;
    }

    @Override
    protected final void displayPage(boolean force) {
        if (ensureAccess(force)) {
            // An intent carrying FLAG_ACTIVITY_CLEAR_TOP empties the page back stack, and its
            // target class name must contain MainActivity; any other target raises
            // IllegalArgumentException.
            if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                PageBackStack.clear();
                String name = intent.getComponent().getClassName();
                if (name != null && !name.contains("MainActivity")) {
                    throw new IllegalArgumentException("FLAG_ACTIVITY_CLEAR_TOP is only allowed for the MainActivity");
                }
            }

            // The page is pushed before launching, so the back stack records it although no
            // fragment is shown.
            PageBackStack.push(this);
            launchActivity();
        }
    }

    protected void launchActivity() {
        Intent realIntent;
        // A preset intent takes precedence over activityClass, and the extras are then merged into
        // whichever intent is used.
        if (intent == null) {
            realIntent = new Intent(getActivity(), activityClass);
        } else {
            realIntent = intent;
        }
        if (extras2 != null) {
            realIntent.putExtras(extras2);
        }
        // Only a positive request code asks for a result; the default 0 and negative values use
        // plain startActivity.
        if (requestCode > 0) {
            getActivity().startActivityForResult(realIntent, requestCode);
        } else {
            getActivity().startActivity(realIntent);
        }
    }
}
