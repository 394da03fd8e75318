/*
 * Holds one account's owner guid, its profiles converted to UserProfile objects, and a User built
 * from the primary profile, and also picks which AccountWebClient to build from a manifest root
 * url. The two-argument constructor converts the profiles first and then finds the primary one
 * through getPrimaryProfile, so the user is set only when a primary profile exists. The getters
 * return the stored fields as they are.
 */
package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.Logging;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.RootUrlProvider;
import com.netflix.mediaclient.service.webclient.model.leafs.User;
import com.netflix.mediaclient.service.webclient.model.leafs.game.Profile;
import com.netflix.mediaclient.service.webclient.model.leafs.game.Profiles;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.StringUtils;

import java.util.List;

public final class AccountData {
    private String ownerGuid;
    private List<UserProfile> userProfiles;
    private User user;

    /**
     * All fields stay null here, so getPrimaryProfile() and toString must cope with a null list.
     */
    public AccountData() {
    }

    /**
     * Order matters here: userProfiles must be assigned before getPrimaryProfile is called,
     * because that method reads the field; if no profile is marked primary, user stays null.
     */
    public AccountData(String ownerGuid, List<Profile> profiles) {
        this.ownerGuid = ownerGuid;
        this.userProfiles = Profiles.toUserProfiles(profiles, ownerGuid);
        UserProfile primaryProfile = getPrimaryProfile();
        if (primaryProfile != null) {
            this.user = new User(primaryProfile.getProfileGuid(), primaryProfile.getProfileName());
        }
    }

    /**
     * Exactly one of three implementations is returned, and the branch taken is first reported to
     * Breadcrumbs under its label; only the last one is handed the root url.
     */
    public static AccountWebClient createWebClient(CommonComponent commonComponent, RootUrlProvider manifestRootUrlProvider) {
        String cdnRootUrl = manifestRootUrlProvider.getRootUrl();
        // An empty url is treated like a null one, so the MslAgent lookup below runs only for a
        // non-empty url.
        boolean noRootUrl = StringUtils.isNullOrEmpty(cdnRootUrl);
        if (noRootUrl) {
            Logging.Breadcrumbs.log("nonMember");
            return new NonMemberWebClient(commonComponent);
        } else if (commonComponent.get(MslAgent.class).isOwnEndpoint(cdnRootUrl)) {
            Logging.Breadcrumbs.log("knownToMsl");
            return new MslEndpointWebClient(commonComponent);
        } else {
            Logging.Breadcrumbs.log("notKnownToMsl");
            return new UrlWebClient(commonComponent, cdnRootUrl);
        }
    }

    public final String getOwnerGuid() {
        return this.ownerGuid;
    }

    /**
     * Returns the first non-null profile flagged as primary, in list order; a null list, an empty
     * list, or one with no primary profile gives null.
     */
    public final UserProfile getPrimaryProfile() {
        if (this.userProfiles != null && this.userProfiles.size() > 0) {
            for (UserProfile userProfile : this.userProfiles) {
                if (userProfile != null && userProfile.isPrimaryProfile()) {
                    return userProfile;
                }
            }
        }
        return null;
    }

    public final User getUser() {
        return this.user;
    }

    public final List<UserProfile> getUserProfiles() {
        return this.userProfiles;
    }

    @Override
    public final String toString() {
        // Each profile is appended with a trailing comma and newline, so profiles A and B give
        // userProfiles=[ then a newline, then A, B each followed by a comma and newline, then ]};
        // a null list leaves just the newline before the closing brackets.
        String str = "AccountData{ownerGuid='" + this.ownerGuid + '\'' + ", user=" + this.user + ", userProfiles=[" + "\n";
        if (this.userProfiles != null) {
            for (UserProfile userProfile : this.userProfiles) {
                str = new StringBuilder().append(str).append(userProfile).append(",\n").toString();
            }
        }
        return new StringBuilder().append(str).append("]}").toString();
    }
}
