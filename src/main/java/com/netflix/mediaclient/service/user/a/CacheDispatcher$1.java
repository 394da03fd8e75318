package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.user.c.DefaultRetryPolicy;

/**
 * The web client for a non-member (no service root url): every call fails with its request's
 * failure status.
 */
final class CacheDispatcher$1 implements Cache {

    CacheDispatcher$1(CommonComponent commonComponent) {
    }

    @Override
    public void login(com.netflix.mediaclient.service.user.BuildConfig user,
            com.netflix.mediaclient.service.user.c.Cache.Entry_2 callback) {
        callback.CacheDispatcher(null, com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_DEFAULT);
    }

    @Override
    public void switchProfile(String profileGuid, String profilePin, DefaultRetryPolicy.AuthFailureError callback) {
        callback.onProfileSwitchRequestDone(null, com.netflix.mediaclient.android.app.CommonStatus.MSL_SWITCH_PROFILE_FAILED);
    }

    @Override
    public void logout(com.netflix.mediaclient.service.user.c.Cache$Entry.Entry callback) {
        callback.onLogoutRequestDone(null, com.netflix.mediaclient.android.app.CommonStatus.MSL_LOGOUT_FAILED);
    }
}
