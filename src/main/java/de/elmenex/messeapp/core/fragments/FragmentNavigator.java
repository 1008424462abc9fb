/*
 * Wraps fragment transactions for whatever BaseActivity the injected provider returns. Every
 * method calls the provider again, so it always acts on the activity current at call time.
 * showFragment swaps the content of the activity's container and can push the change onto the back
 * stack. addFragment adds to a given manager under a tag taken from a PageItem. removeFragment,
 * getBackStackCount and isRootScreen work with the back stack.
 */
package de.elmenex.messeapp.core.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;
import javax.inject.Provider;

public class FragmentNavigator {

    private Provider<BaseActivity> activityProvider;

    @Inject
    public FragmentNavigator(Provider<BaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public void showFragment(Fragment fragment, boolean addToBackstack) {
        BaseActivity baseActivity = activityProvider.get();
        int containerId = baseActivity.getContentViewId();

        // An id of zero or less means the activity declares no content container, so the call
        // fails instead of committing to an invalid id.
        if(containerId > 0) {
            FragmentTransaction transaction = baseActivity
                .getSupportFragmentManager()
                .beginTransaction();
            if (addToBackstack)
                transaction.addToBackStack(null);

            // replace removes whatever fragment is in the container. commit schedules the
            // transaction, it does not run it at once.
            transaction
                .replace(containerId, fragment)
                .commit();
        } else {
            throw new IllegalStateException("no fragment container set in " + baseActivity);
        }
    }

    public String addFragment(Fragment fragment, FragmentManager fm, int containerId, PageItem pi) {
        FragmentTransaction transaction = fm
            .beginTransaction();
        // The tag comes from the PageItem and is returned, so callers can find this fragment again
        // by tag later.
        String transitionName = pi.nextTransitionName();
        transaction.add(containerId, fragment, transitionName)
                .commit();
        return transitionName;
    }

    public void removeFragment(Fragment fragment) {
        // Uses the fragment's own manager and pops only when there is an entry, so an empty back
        // stack is left alone.
        if(fragment.getFragmentManager().getBackStackEntryCount() != 0)
            fragment.getFragmentManager().popBackStack();
    }

    public int getBackStackCount() {
        BaseActivity baseActivity = activityProvider.get();
        return baseActivity
            .getSupportFragmentManager()
            .getBackStackEntryCount();
    }

    public boolean isRootScreen() {
        // True when nothing has been pushed onto the activity's back stack.
        return getBackStackCount() == 0;
    }

    public FragmentManager getFragmentManager() {
        BaseActivity baseActivity = activityProvider.get();

        return baseActivity
                .getSupportFragmentManager();

    }
}
