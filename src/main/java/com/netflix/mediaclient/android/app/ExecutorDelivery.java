package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.Cache;

/**
 * A shared, immutable status for one status code: it carries no message and never asks for
 * authentication.
 */
public final class ExecutorDelivery extends CacheDispatcher {

    public ExecutorDelivery(Cache statusCode) {
        this.status = statusCode;
    }

    @Override
    public final String BuildConfig() {
        return null;
    }

    @Override
    public final boolean DefaultRetryPolicy() {
        return false;
    }
}
