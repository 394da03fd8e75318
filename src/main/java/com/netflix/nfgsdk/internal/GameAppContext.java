package com.netflix.nfgsdk.internal;

import android.app.Application;
import android.content.Context;

import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;

/**
 * What the game creates, once, to start the SDK: with its Application and the account service's
 * root url, a setting of the game's.
 */
public final class GameAppContext {
    private final Application application;
    private final PlatformClientContext platformClientContext;
    private final SdkUiApi sdkUiApi;

    public GameAppContext(Application application, String rootUrl) {
        this.application = application;
        this.platformClientContext = new PlatformClientContext(application, rootUrl);
        this.sdkUiApi = new SdkUiImpl(this);
    }

    public Context getApplicationContext() {
        return application;
    }

    public SdkUiApi getSdkUiApi() {
        return sdkUiApi;
    }

    public UserAgent getUserAgent() {
        return platformClientContext.getUserAgent();
    }
}
