package de.elmenex.messeapp.core.tools;

import java.io.IOException;
import java.io.InputStream;

import de.elmenex.messeapp.core.AppContext;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Opens feeds and other remote files as streams over the app's HTTP client.
 */
public final class NetworkStreams {

    private NetworkStreams() {
    }

    /**
     * Runs the request and returns the body as a peeked stream (see AppUtils.wrapStream); the
     * caller closes it. An HTTP error status throws IOException.
     */
    public static InputStream openStream(Request request) throws IOException {
        Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + request.url());
        }
        return AppUtils.wrapStream(response.body().byteStream());
    }
}
