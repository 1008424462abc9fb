/*
 * Main-screen subclass of ActivityHolder that injects intent extras and signals when views are
 * ready. onCreate installs its own view notifier, registers itself and reads the extras into
 * pageLink and drawerPosition. It then runs the superclass setup, restores the previous notifier
 * and inflates activity_main. Each setContentView overload notifies the listener, whose
 * onViewChanged calls afterViews. The nested Builder creates intents carrying the same extras and
 * starts the activity from a fragment, an activity or a plain context.
 */
package de.elmenex.messeapp.core.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;

import java.util.AbstractMap;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoreMainActivity_ extends ActivityHolder
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration goes to whichever notifier is current, so installing this
        // instance's notifier first keeps the registration made in init_ on it; restoring
        // afterwards hands the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers afterViews, which BaseActivity.onResume requires; without it
        // onResume throws IllegalStateException.
        setContentView(R.layout.activity_main);
    }

    /**
     * HasViews lookup; the activity's own findViewById.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CoreMainActivity_ .Builder createIntentBuilder(Context context) {
        return new CoreMainActivity_ .Builder(context);
    }

    /**
     * Keys missing from the bundle leave their fields unchanged: an intent with only "pagelink"
     * keeps drawerPosition as it was, null on first creation, which afterViews turns into -1.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("pagelink")) {
                pageLink = ((AbstractMap.SimpleEntry<AppConfig.ItemSource, String> ) extras_.getSerializable("pagelink"));
            }
            if (extras_.containsKey("selectedDrawerPosition")) {
                drawerPosition = ((Integer) extras_.getSerializable("selectedDrawerPosition"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // BaseActivity.onNewIntent calls setIntent, so a relaunch with new extras updates pageLink
        // and drawerPosition, though afterViews is not called again from here.
        injectExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after every setContentView call, not only the first.
        afterViews();
    }

    public static class Builder
        extends ActivityIntentBuilder<CoreMainActivity_ .Builder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment v4Fragment_;

        public Builder(Context context) {
            super(context, CoreMainActivity_ .class);
        }

        /**
         * A v4 fragment is tried first, then a framework fragment, then an activity context; only
         * the v4 fragment call drops lastOptions. A context that is not an activity starts the
         * screen without any result returning.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (v4Fragment_ != null) {
                v4Fragment_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under the key injectExtras reads; SimpleEntry is Serializable, so it survives the
         * bundle and returns through getSerializable.
         */
        public CoreMainActivity_ .Builder withPageLink(AbstractMap.SimpleEntry<AppConfig.ItemSource, String> pageLink) {
            return super.extra("pagelink", pageLink);
        }

        public CoreMainActivity_ .Builder withDrawerPosition(Integer drawerPosition) {
            return super.extra("selectedDrawerPosition", drawerPosition);
        }

    }

}
