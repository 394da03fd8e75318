package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * A profile of the signed-in account, as the screens show it.
 */
public interface UserProfile {

    String getProfileGuid();

    String getProfileName();

    String getAvatarUrl();

    boolean isKidsProfile();

    boolean isProfilePinLocked();

    boolean isPrimaryProfile();
}
