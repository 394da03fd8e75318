package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.user.LoginCredentials;
import com.netflix.mediaclient.service.user.c.LoginRequest;
import com.netflix.mediaclient.service.user.c.LogoutRequest;
import com.netflix.mediaclient.service.user.c.ProfileSwitchRequest;

/**
 * The account web client: sign in, switch profile and sign out, each answered through the
 * callback of its request.
 */
public interface AccountWebClient {

    void login(LoginCredentials user, LoginRequest.Callback callback);

    void switchProfile(String profileGuid, String profilePin, ProfileSwitchRequest.Callback callback);

    void logout(LogoutRequest.Callback callback);
}
