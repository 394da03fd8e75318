package com.netflix.android.d;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Locale of a context, read from its configuration.
 */
public final class Cache {
    private final Context context;

    private Cache(Context context) {
        this.context = context;
    }

    public static Cache BuildConfig(Context context) {
        return new Cache(context);
    }

    /**
     * The app's own context.
     */
    public Cache Cache() {
        return new Cache(context.getApplicationContext());
    }

    public Locale CacheDispatcher() {
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }
}
