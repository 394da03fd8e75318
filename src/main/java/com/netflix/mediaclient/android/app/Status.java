package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.Cache;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations should keep only serializable state.
 */
public interface Status extends Serializable
{
    enum CacheDispatcher {
        NetworkError,
        HttpError,
        MslError,
        DrmError
    }

    Cache Cache$Entry();
    String BuildConfig();

    boolean Cache();

    boolean AuthFailureError();

    boolean CacheDispatcher();

    boolean DefaultRetryPolicy();
}
