/*
 * A Runnable that passes the fragment captured by create to the static
 * SubeventDetailFragment.reload.
 */
package de.elmenex.messeapp.core.fragments;

final class ReloadRunnable implements Runnable {
    private final SubeventDetailFragment fragment;

    private ReloadRunnable(SubeventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SubeventDetailFragment.reload(fragment);
    }

    public static Runnable create(SubeventDetailFragment fragment) {
        return new ReloadRunnable(fragment);
    }

}
