/*
 * Stateless shared OkHttp interceptor that hands each request chain to
 * MatchCommunicator.interceptRequest and returns its response. An IOException from there
 * propagates to the OkHttp call.
 */
package de.elmenex.messeapp.core.match;

import java.io.IOException;

final class RequestInterceptor
implements okhttp3.Interceptor
{
    private static final RequestInterceptor INSTANCE = new RequestInterceptor();

    private RequestInterceptor()
    {
    }

    public static okhttp3.Interceptor getInstance()
    {
        return INSTANCE;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain)
        throws IOException
    {
        return MatchCommunicator.interceptRequest(chain);
    }
}
