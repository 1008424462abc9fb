package de.elmenex.messeapp.core.match;

import java.io.IOException;

/**
 * One shared stateless instance; every chain goes to MatchCommunicator.interceptRequest, and its
 * IOException propagates to the caller.
 */
final class RequestInterceptor
implements c.u
{
    private static final RequestInterceptor INSTANCE = new RequestInterceptor();

    private RequestInterceptor()
    {
    }

    public static c.u getInstance()
    {
        return INSTANCE;
    }

    @Override
    public c.ac a(c.u.a_2 chain)
        throws IOException
    {
        return MatchCommunicator.interceptRequest(chain);
    }
}
