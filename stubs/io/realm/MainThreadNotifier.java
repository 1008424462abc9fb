/*
 * Stand-in for Realm (the native object store can't run here): the one place where the store hands
 * callbacks (async results, change listeners, async transaction results) to the main looper.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

final class MainThreadNotifier {

    private MainThreadNotifier() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
