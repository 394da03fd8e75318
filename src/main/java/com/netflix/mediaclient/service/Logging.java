package com.netflix.mediaclient.service;

import android.util.Log;

public final class Logging {

    private Logging() {
    }

    /**
     * Breadcrumbs: short notes of the paths taken, written to the log.
     */
    public static final class Breadcrumbs {

        private Breadcrumbs() {
        }

        public static void log(String breadcrumb) {
            Log.i("Breadcrumb", breadcrumb);
        }
    }
}
