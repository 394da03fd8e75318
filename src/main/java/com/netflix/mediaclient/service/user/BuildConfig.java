package com.netflix.mediaclient.service.user;

/**
 * What a sign-in sends: login id, password and the avatar dimension asked for.
 */
public final class BuildConfig {
    private final String loginId;
    private final String password;
    private final Cache$Entry avatarDimension;

    public BuildConfig(String loginId, String password, Cache$Entry avatarDimension) {
        this.loginId = loginId;
        this.password = password;
        this.avatarDimension = avatarDimension;
    }

    public final String AuthFailureError() {
        return loginId;
    }

    public final String Cache() {
        return password;
    }

    public final Cache$Entry Cache$Entry() {
        return avatarDimension;
    }
}
