package com.netflix.mediaclient.service.msl.b;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.Status;

import java.nio.charset.StandardCharsets;

/**
 * Base of the requests that the MSL agent sends: the body, the parsing of the reply, and the
 * delivery of the result or of the failure's status.
 */
public abstract class CacheDispatcher {

    /**
     * The request body.
     */
    protected abstract String RequestQueue$1();

    /**
     * The request's name, for the log.
     */
    protected abstract String Response$ErrorListener();

    /**
     * The request's type, one of net/BuildConfig.
     */
    public abstract Object DefaultRetryPolicy();

    /**
     * Parses the reply body into the result that AuthFailureError(Object) delivers.
     */
    protected abstract Object AuthFailureError(String response) throws VolleyError;

    public abstract void AuthFailureError(Object response);

    public abstract void Cache(Status status);

    protected Object Cache(com.netflix.msl.client.CacheDispatcher$1 reply) throws VolleyError {
        return AuthFailureError(new String(reply.getBody(), StandardCharsets.UTF_8));
    }

    /**
     * Whether the request must not be replayed: false unless a request says so.
     */
    protected boolean valueOf() {
        return false;
    }

    // The MSL agent sits in another package: these hand it what the protected members give.

    public final byte[] payload() {
        return RequestQueue$1().getBytes(StandardCharsets.UTF_8);
    }

    public final boolean nonReplayable() {
        return valueOf();
    }

    public final Object parse(com.netflix.msl.client.CacheDispatcher$1 reply) throws VolleyError {
        return Cache(reply);
    }
}
