package com.netflix.mediaclient.android.app;

import android.app.Activity;

/**
 * The app's foreground/background state, with listeners told when it changes.
 */
public interface Cache {

    /**
     * Listener of the app's state.
     */
    interface AuthFailureError {

        /**
         * The app came to the foreground.
         */
        void BuildConfig(Cache appState);

        /**
         * The app went to the background.
         */
        void AuthFailureError(Cache appState);
    }

    /**
     * Tracks an activity that had started before tracking began.
     */
    void Cache(Activity activity);

    void Cache(AuthFailureError listener);

    /**
     * Whether the app is in the foreground.
     */
    boolean Cache();

    /**
     * Live activities plus one.
     */
    int CacheDispatcher();
}
