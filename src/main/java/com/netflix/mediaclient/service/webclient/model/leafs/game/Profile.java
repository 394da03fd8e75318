package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * A profile of the account, as the login reply gives it.
 */
public final class Profile implements UserProfile {
    private String guid;
    private String name;
    private boolean isKids;
    private boolean isPinLocked;
    private Avatar avatar;
    /**
     * Not in the reply: set when the profiles are turned into user profiles.
     */
    private transient boolean primary;

    static final class Avatar {
        String url;
    }

    @Override
    public String getProfileGuid() {
        return guid;
    }

    @Override
    public String getProfileName() {
        return name;
    }

    @Override
    public String getAvatarUrl() {
        return avatar == null ? null : avatar.url;
    }

    @Override
    public boolean isKidsProfile() {
        return isKids;
    }

    @Override
    public boolean isProfilePinLocked() {
        return isPinLocked;
    }

    @Override
    public boolean isPrimaryProfile() {
        return primary;
    }

    void setPrimaryProfile(boolean primary) {
        this.primary = primary;
    }
}
