package de.elmenex.messeapp.core.tools;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * Bridge for the scripts of the app's own web pages (the hall plan overview and info pages, see
 * nativeMethods.js), registered as "android": a page asks the app to run one of its actions, e.g.
 * android.execute("halllink", "Hall 3") opens that hall's plan.
 */
public class WebAppInterface {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the action (a name ActionHandler knows) for the target on the main thread; the WebView
     * calls this on a thread of its own.
     */
    @JavascriptInterface
    public void execute(final String action, final String target) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ActionHandler.execute("webpage", action, target);
            }
        });
    }
}
