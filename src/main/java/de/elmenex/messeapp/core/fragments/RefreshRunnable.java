/*
 * A Runnable that calls refreshSubeventData on the fragment captured by create, the only way to
 * build one.
 */
package de.elmenex.messeapp.core.fragments;

final class RefreshRunnable implements Runnable {
    private final SubeventDetailFragment fragment;

    private RefreshRunnable(SubeventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshSubeventData();
    }

    public static Runnable create(SubeventDetailFragment fragment) {
        return new RefreshRunnable(fragment);
    }
}
