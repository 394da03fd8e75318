/*
 * Turns the login reply's profiles into user profiles by flagging, in place, the one whose guid
 * equals the owner's guid as primary; with a null owner guid no profile is flagged.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import java.util.ArrayList;
import java.util.List;

public final class Profiles {

    private Profiles() {
    }

    /**
     * Turns the account's profiles into user profiles; the owner's profile is the primary one.
     */
    public static List<UserProfile> toUserProfiles(List<Profile> profiles, String ownerGuid) {
        List<UserProfile> userProfiles = new ArrayList<UserProfile>();
        if (profiles != null) {
            for (Profile profile : profiles) {
                if (profile != null) {
                    profile.setPrimaryProfile(ownerGuid != null && ownerGuid.equals(profile.getProfileGuid()));
                }
                // Null entries are kept, unflagged, so the result matches the input in order and
                // length; a null list gives an empty one.
                userProfiles.add(profile);
            }
        }
        return userProfiles;
    }
}
