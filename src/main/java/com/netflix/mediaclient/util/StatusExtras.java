package com.netflix.mediaclient.util;

import android.os.Bundle;

import com.netflix.mediaclient.android.app.Status;

/**
 * Puts a status into a bundle and takes it back out.
 */
public final class StatusExtras {
    private static final String EXTRA_STATUS = "status";

    private StatusExtras() {
    }

    public static void putStatus(Status status, Bundle bundle) {
        bundle.putSerializable(EXTRA_STATUS, status);
    }

    public static Status getStatus(Bundle bundle) {
        return (Status) bundle.getSerializable(EXTRA_STATUS);
    }
}
