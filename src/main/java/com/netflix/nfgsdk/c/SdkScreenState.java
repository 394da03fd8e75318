package com.netflix.nfgsdk.c;

/**
 * Tells listeners when the SDK's screens show and hide.
 */
public interface SdkScreenState {

    /**
     * Listener of the SDK's screens.
     */
    interface Listener {

        /**
         * An SDK screen is shown over the game.
         */
        void onSdkScreenShown();

        /**
         * An SDK screen is hidden.
         */
        void onSdkScreenHidden();
    }

    void addSdkScreenListener(Listener listener);
}
