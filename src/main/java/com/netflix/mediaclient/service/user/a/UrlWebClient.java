/*
 * Turns each account call into an MSL request that the MSL agent sends to one fixed url. Replies
 * arrive through the request's callback, not as return values. MslEndpointWebClient reuses this
 * class with the agent's own endpoint url.
 */
package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.LoginCredentials;
import com.netflix.mediaclient.service.user.c.LoginRequest;
import com.netflix.mediaclient.service.user.c.LogoutRequest;
import com.netflix.mediaclient.service.user.c.ProfileSwitchRequest;

/**
 * The web client for a root url that the MSL agent doesn't know: it sends each request there.
 */
class UrlWebClient implements AccountWebClient {
    /**
     * Fetched once at construction and shared by all three calls.
     */
    private final MslAgent mslAgent;
    private final String url;

    UrlWebClient(CommonComponent commonComponent, String url) {
        this.mslAgent = commonComponent.get(MslAgent.class);
        this.url = url;
    }

    @Override
    public void login(LoginCredentials user, LoginRequest.Callback callback) {
        mslAgent.send(new LoginRequest(user, callback), url);
    }

    @Override
    public void switchProfile(String profileGuid, String profilePin, ProfileSwitchRequest.Callback callback) {
        // A new request object is built for every call, so only the agent and the url are shared
        // between sends.
        mslAgent.send(new ProfileSwitchRequest(profileGuid, profilePin, callback), url);
    }

    @Override
    public void logout(LogoutRequest.Callback callback) {
        mslAgent.send(new LogoutRequest(callback), url);
    }
}
