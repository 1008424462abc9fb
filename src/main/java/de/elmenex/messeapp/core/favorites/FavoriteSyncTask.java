/*
 * Runnable that scheduleSyncAfter posts with a delay on the main looper; running it calls
 * FavoriteSyncManager.runSync on that thread.
 */
package de.elmenex.messeapp.core.favorites;

final class FavoriteSyncTask implements Runnable {

    public static Runnable create(FavoriteSyncManager manager) {
        return new FavoriteSyncTask(manager);
    }

    private FavoriteSyncTask(FavoriteSyncManager controller) {
        this.controller = controller;
    }

    @Override // Runnable
    public void run() {
        controller.runSync();
    }

    private final FavoriteSyncManager controller;
}
