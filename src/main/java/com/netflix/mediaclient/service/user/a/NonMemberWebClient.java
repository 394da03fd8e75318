/*
 * AccountData.createWebClient picks this client when the manifest gives no root url. Each call
 * answers at once on the caller's thread, with a null result and no request sent.
 */
package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.user.LoginCredentials;
import com.netflix.mediaclient.service.user.c.LoginRequest;
import com.netflix.mediaclient.service.user.c.LogoutRequest;
import com.netflix.mediaclient.service.user.c.ProfileSwitchRequest;

/**
 * The web client for a non-member (no service root url): every call fails with its request's
 * failure status.
 */
final class NonMemberWebClient implements AccountWebClient {

    /**
     * The component is neither stored nor used.
     */
    NonMemberWebClient(CommonComponent commonComponent) {
    }

    @Override
    public void login(LoginCredentials user, LoginRequest.Callback callback) {
        // With a null account, UserAgent.login leaves its account data and current profile
        // unchanged before passing the status on.
        callback.onLoginRequestDone(null, CommonStatus.USER_SIGNIN_FAILURE_DEFAULT);
    }

    @Override
    public void switchProfile(String profileGuid, String profilePin, ProfileSwitchRequest.Callback callback) {
        callback.onProfileSwitchRequestDone(null, CommonStatus.MSL_SWITCH_PROFILE_FAILED);
    }

    @Override
    public void logout(LogoutRequest.Callback callback) {
        // UserAgent.logout checks only the status, so this failure leaves its account data as it
        // was.
        callback.onLogoutRequestDone(null, CommonStatus.MSL_LOGOUT_FAILED);
    }
}
