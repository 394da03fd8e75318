/*
 * Wraps a context and returns the first locale of its resources' configuration;
 * ofApplicationContext rewraps the app-wide context, so the locale is read from the application
 * rather than from an activity.
 */
package com.netflix.android.d;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Locale of a context, read from its configuration.
 */
public final class ContextLocale {
    private final Context context;

    private ContextLocale(Context context) {
        this.context = context;
    }

    public static ContextLocale of(Context context) {
        return new ContextLocale(context);
    }

    /**
     * The app's own context.
     */
    public ContextLocale ofApplicationContext() {
        return new ContextLocale(context.getApplicationContext());
    }

    public Locale getLocale() {
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }
}
