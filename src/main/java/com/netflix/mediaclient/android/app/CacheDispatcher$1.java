package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.Cache;

public final class CacheDispatcher$1 extends com.netflix.mediaclient.android.app.CacheDispatcher {
    private String message;
    private boolean authRequired;

    public CacheDispatcher$1(Cache statusCode) {
        // The byte argument only selects the private constructor; its value is unused.
        this(statusCode, (byte) 0);
    }

    /**
     * Rejecting null here keeps the base class getters from failing on a missing status.
     */
    private CacheDispatcher$1(Cache statusCode, byte unused) {
        super();
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.status = statusCode;
    }

    /**
     * Until set, the message is null and authRequired is false.
     */
    public final void AuthFailureError(String message) {
        this.message = message;
    }

    @Override
    public final String BuildConfig() {
        return this.message;
    }

    public final void CacheDispatcher(boolean authRequired) {
        this.authRequired = authRequired;
    }

    @Override
    public final boolean DefaultRetryPolicy() {
        return this.authRequired;
    }

    @Override
    public final String toString() {
        // Only the status code is printed; the message and auth flag are left out.
        return new StringBuilder()
                .append("NetflixStatus, ")
                .append(status)
                .toString();
    }
}
