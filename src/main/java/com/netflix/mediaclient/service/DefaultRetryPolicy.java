package com.netflix.mediaclient.service;

import android.util.Log;

public final class DefaultRetryPolicy {

    private DefaultRetryPolicy() {
    }

    /**
     * Breadcrumbs: short notes of the paths taken, written to the log.
     */
    public static final class CacheDispatcher_3 {

        private CacheDispatcher_3() {
        }

        public static void CacheDispatcher(String breadcrumb) {
            Log.i("Breadcrumb", breadcrumb);
        }
    }
}
