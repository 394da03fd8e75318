package com.netflix.nfgsdk.internal;

import android.app.Application;
import android.provider.Settings;

import com.netflix.mediaclient.android.app.AppStateTracker;
import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.a.AccountData;
import com.netflix.nfgsdk.c.SdkScreenState;

/**
 * The SDK's process-wide root: the common component with the MSL agent and the app-state
 * tracker, the account web client and the user agent.
 */
public final class PlatformClientContext {
    private static PlatformClientContext instance;

    private final CommonComponent commonComponent = new CommonComponent();
    private final UserAgent userAgent;

    PlatformClientContext(Application application, final String rootUrl) {
        String esn = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        MslAgent mslAgent = new MslAgent(rootUrl, esn);
        commonComponent.register(MslAgent.class, mslAgent);
        userAgent = new UserAgent(AccountData.createWebClient(commonComponent, () -> rootUrl), mslAgent);
        AppStateTracker appStateTracker = new AppStateTracker(this);
        commonComponent.register(SdkScreenState.class, appStateTracker);
        application.registerActivityLifecycleCallbacks(appStateTracker);
        instance = this;
    }

    /**
     * The root last created, or null before the SDK starts.
     */
    public static PlatformClientContext getInstance() {
        return instance;
    }

    public CommonComponent getCommonComponent() {
        return commonComponent;
    }

    public UserAgent getUserAgent() {
        return userAgent;
    }
}
