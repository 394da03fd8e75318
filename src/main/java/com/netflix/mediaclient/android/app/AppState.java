package com.netflix.mediaclient.android.app;

import android.app.Activity;

/**
 * The app's foreground/background state, with listeners told when it changes.
 */
public interface AppState {

    /**
     * Listener of the app's state.
     */
    interface Listener {

        /**
         * The app came to the foreground.
         */
        void onForeground(AppState appState);

        /**
         * The app went to the background.
         */
        void onBackground(AppState appState);
    }

    /**
     * Tracks an activity that had started before tracking began.
     */
    void trackStartedActivity(Activity activity);

    void addListener(Listener listener);

    /**
     * Whether the app is in the foreground.
     */
    boolean isAppInForeground();

    /**
     * Live activities plus one.
     */
    int getLiveActivityCount();
}
