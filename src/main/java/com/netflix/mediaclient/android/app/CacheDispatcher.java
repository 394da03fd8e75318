package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.Cache;

/**
 * Contains the common members for Status implementations.
 */
public abstract class CacheDispatcher implements Status {

    /**
     * Every method below dereferences this, so subclasses must set it to a non-null code.
     */
    protected Cache status;

    @Override
    public final boolean AuthFailureError() {
        return Cache.AuthFailureError(status.BuildConfig());
    }

    @Override
    public final boolean Cache() {
        return status.Cache();
    }

    @Override
    public final Cache Cache$Entry() {
        return status;
    }

    @Override
    public final boolean CacheDispatcher() {
        return status.AuthFailureError();
    }
}
