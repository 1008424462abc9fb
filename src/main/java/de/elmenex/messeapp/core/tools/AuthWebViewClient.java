package de.elmenex.messeapp.core.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web pages inside the WebView and answers HTTP basic authentication with the credentials
 * taken from the page URL. Links with other schemes (mailto:, tel: …) go to the app that handles
 * them.
 */
public class AuthWebViewClient extends WebViewClient {

    private static final String TAG = AuthWebViewClient.class.getSimpleName();

    private final Context context;
    private final String username;
    private final String password;

    /**
     * username and password may be null; then authentication requests are cancelled.
     */
    public AuthWebViewClient(Context context, String username, String password) {
        this.context = context;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String pageUrl = view.getUrl();
        String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (username != null && host != null && host.equalsIgnoreCase(pageHost)) {
            handler.proceed(username, password == null ? "" : password);
        } else {
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + url);
        }
        return true;
    }
}
