package com.netflix.nfgsdk.c;

/**
 * Tells listeners when the SDK's screens show and hide.
 */
public interface AuthFailureError {

    /**
     * Listener of the SDK's screens.
     */
    interface BuildConfig {

        /**
         * An SDK screen is shown over the game.
         */
        void CacheDispatcher();

        /**
         * An SDK screen is hidden.
         */
        void Cache();
    }

    void BuildConfig(BuildConfig listener);
}
