package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * A shared, immutable status for one status code: it carries no message and never asks for
 * authentication.
 */
public final class ImmutableStatus extends BaseStatus {

    public ImmutableStatus(StatusCode statusCode) {
        this.status = statusCode;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final boolean isAuthRequired() {
        return false;
    }
}
