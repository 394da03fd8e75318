/*
 * Holds the three values for an AccountWebClient login. LoginRequest reads them to build its
 * mutation body and uses SIZE_320 when the dimension is null.
 */
package com.netflix.mediaclient.service.user;

/**
 * What a sign-in sends: login id, password and the avatar dimension asked for.
 */
public final class LoginCredentials {
    private final String loginId;
    private final String password;
    private final AvatarDimension avatarDimension;

    /**
     * Stores each argument as given without null checks, so a null login id or password later
     * appears as null in the login body.
     */
    public LoginCredentials(String loginId, String password, AvatarDimension avatarDimension) {
        this.loginId = loginId;
        this.password = password;
        this.avatarDimension = avatarDimension;
    }

    public final String getLoginId() {
        return loginId;
    }

    public final String getPassword() {
        return password;
    }

    public final AvatarDimension getAvatarDimension() {
        return avatarDimension;
    }
}
