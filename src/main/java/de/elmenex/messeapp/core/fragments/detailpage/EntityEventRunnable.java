/*
 * Defers DetailPageFragment.injectMembers so onActivityResult can post it to the main looper with
 * a delay; it keeps the fragment until it runs.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

final class EntityEventRunnable implements Runnable {

    private final DetailPageFragment fragment;

    private EntityEventRunnable(final DetailPageFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final DetailPageFragment fragment) {
        return new EntityEventRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.injectMembers();
    }
}
