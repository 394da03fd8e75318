package com.netflix.nfgsdk.internal;

import android.app.Application;
import android.provider.Settings;

import com.netflix.mediaclient.service.BuildConfig;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.a.AuthFailureError;

/**
 * The SDK's process-wide root: the common component with the MSL agent and the app-state
 * tracker, the account web client and the user agent.
 */
public final class PlatformClientContext {
    private static PlatformClientContext instance;

    private final BuildConfig commonComponent = new BuildConfig();
    private final UserAgent userAgent;

    PlatformClientContext(Application application, final String rootUrl) {
        String esn = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        com.netflix.mediaclient.service.msl.Cache mslAgent = new com.netflix.mediaclient.service.msl.Cache(rootUrl, esn);
        commonComponent.register(com.netflix.mediaclient.service.msl.Cache.class, mslAgent);
        userAgent = new UserAgent(AuthFailureError.AuthFailureError(commonComponent, () -> rootUrl), mslAgent);
        com.netflix.mediaclient.android.app.AuthFailureError appStateTracker =
                new com.netflix.mediaclient.android.app.AuthFailureError(this);
        commonComponent.register(com.netflix.nfgsdk.c.AuthFailureError.class, appStateTracker);
        application.registerActivityLifecycleCallbacks(appStateTracker);
        instance = this;
    }

    /**
     * The root last created, or null before the SDK starts.
     */
    public static PlatformClientContext getInstance() {
        return instance;
    }

    public BuildConfig CacheDispatcher() {
        return commonComponent;
    }

    public UserAgent getUserAgent() {
        return userAgent;
    }
}
