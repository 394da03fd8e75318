package com.netflix.mediaclient.util;

import android.os.Bundle;

import com.netflix.mediaclient.android.app.Status;

/**
 * Puts a status into a bundle and takes it back out.
 */
public final class values {
    private static final String EXTRA_STATUS = "status";

    private values() {
    }

    public static void BuildConfig(Status status, Bundle bundle) {
        bundle.putSerializable(EXTRA_STATUS, status);
    }

    public static Status getStatus(Bundle bundle) {
        return (Status) bundle.getSerializable(EXTRA_STATUS);
    }
}
