package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.a.AccountData;
import com.netflix.mediaclient.service.user.a.AccountWebClient;
import com.netflix.mediaclient.service.user.c.LoginRequest;
import com.netflix.mediaclient.service.user.c.LogoutRequest;
import com.netflix.mediaclient.service.user.c.ProfileSwitchRequest;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import java.util.Collections;
import java.util.List;

/**
 * Who is signed in: the account data and the current profile, kept up to date by signing in,
 * switching profile and signing out through the account web client.
 */
public final class UserAgent {
    private final AccountWebClient webClient;
    private final MslAgent mslAgent;
    private AccountData accountData;
    private UserProfile currentProfile;

    public UserAgent(AccountWebClient webClient,
            MslAgent mslAgent) {
        this.webClient = webClient;
        this.mslAgent = mslAgent;
    }

    public boolean isUserLoggedIn() {
        return accountData != null;
    }

    public UserProfile getCurrentProfile() {
        return currentProfile;
    }

    public String getCurrentProfileGuid() {
        return currentProfile == null ? null : currentProfile.getProfileGuid();
    }

    public List<UserProfile> getProfiles() {
        return accountData == null ? Collections.<UserProfile>emptyList() : accountData.getUserProfiles();
    }

    /**
     * On success keeps the account data and makes its primary profile the current one.
     */
    public void login(String loginId, String password, final LoginRequest.Callback callback) {
        webClient.login(new LoginCredentials(loginId, password, AvatarDimension.SIZE_320), (account, status) -> {
            if (account != null && status.succeeded()) {
                accountData = account;
                currentProfile = account.getPrimaryProfile();
                mslAgent.setUserId(account.getOwnerGuid());
            }
            callback.onLoginRequestDone(account, status);
        });
    }

    /**
     * On success the profile switched to becomes the current one.
     */
    public void switchProfile(String profileGuid, String profilePin, final ProfileSwitchRequest.Callback callback) {
        webClient.switchProfile(profileGuid, profilePin, (profile, status) -> {
            if (profile != null && status.succeeded()) {
                for (UserProfile userProfile : getProfiles()) {
                    if (userProfile != null && userProfile.getProfileGuid().equals(profile.id)) {
                        currentProfile = userProfile;
                    }
                }
            }
            callback.onProfileSwitchRequestDone(profile, status);
        });
    }

    /**
     * On success clears the account data and the current profile.
     */
    public void logout(final LogoutRequest.Callback callback) {
        webClient.logout((message, status) -> {
            if (status.succeeded()) {
                accountData = null;
                currentProfile = null;
                mslAgent.setUserId(null);
            }
            callback.onLogoutRequestDone(message, status);
        });
    }
}
