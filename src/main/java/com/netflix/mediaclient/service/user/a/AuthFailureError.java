package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.DefaultRetryPolicy;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.NetworkDispatcher$NetworkDispatcherListener;
import com.netflix.mediaclient.service.webclient.model.leafs.game.Profile;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.Request$Priority;

import java.util.List;

public final class AuthFailureError {
    private String ownerGuid;
    private List<UserProfile> userProfiles;
    private com.netflix.mediaclient.service.webclient.model.leafs.CacheDispatcher user;

    /**
     * All fields stay null here, so Cache() and toString must cope with a null list.
     */
    public AuthFailureError() {
    }

    /**
     * Leaves user null when no profile in the converted list is marked primary; ownerGuid is kept
     * as given, even when null.
     */
    public AuthFailureError(String str, List<Profile> list) {
        this.ownerGuid = str;
        this.userProfiles = com.netflix.mediaclient.service.webclient.model.leafs.game.Cache.BuildConfig(list, str);
        UserProfile primaryProfile = Cache();
        if (primaryProfile != null) {
            this.user = new com.netflix.mediaclient.service.webclient.model.leafs.CacheDispatcher(primaryProfile.getProfileGuid(), primaryProfile.getProfileName());
        }
    }

    /**
     * Exactly one of three implementations is returned, and the branch taken is first reported to
     * CacheDispatcher_3 under its label; only the last one is handed the root url.
     */
    public static Cache AuthFailureError(CommonComponent commonComponent, NetworkDispatcher$NetworkDispatcherListener manifestRootUrlProvider) {
        String cdnRootUrl = manifestRootUrlProvider.DefaultRetryPolicy();
        boolean noRootUrl = Request$Priority.Cache$Entry(cdnRootUrl);
        Boolean.valueOf(!noRootUrl);
        if (noRootUrl) {
            DefaultRetryPolicy.CacheDispatcher_3.CacheDispatcher("nonMember");
            return new CacheDispatcher$1(commonComponent);
        } else if (commonComponent.get(MslAgent.class).isOwnEndpoint(cdnRootUrl)) {
            DefaultRetryPolicy.CacheDispatcher_3.CacheDispatcher("knownToMsl");
            return new ExecutorDelivery(commonComponent);
        } else {
            DefaultRetryPolicy.CacheDispatcher_3.CacheDispatcher("notKnownToMsl");
            return new Cache$Entry(commonComponent, cdnRootUrl);
        }
    }

    public final String BuildConfig() {
        return this.ownerGuid;
    }

    /**
     * Returns the first non-null profile flagged primary and skips null entries; a null or empty
     * list, or one with no primary, gives null.
     */
    public final UserProfile Cache() {
        if (this.userProfiles != null && this.userProfiles.size() > 0) {
            for (UserProfile userProfile : this.userProfiles) {
                if (userProfile != null && userProfile.isPrimaryProfile()) {
                    return userProfile;
                }
            }
        }
        return null;
    }

    public final com.netflix.mediaclient.service.webclient.model.leafs.CacheDispatcher Cache$Entry() {
        return this.user;
    }

    public final List<UserProfile> CacheDispatcher() {
        return this.userProfiles;
    }

    @Override
    public final String toString() {
        // A null profile list prints as empty brackets. Every entry, the last one included, is
        // followed by a comma and a newline, so profiles A and B print as A, newline, B, newline,
        // then ]}.
        String str = "AccountData{ownerGuid='" + this.ownerGuid + '\'' + ", user=" + this.user + ", userProfiles=[" + "\n";
        if (this.userProfiles != null) {
            for (UserProfile userProfile : this.userProfiles) {
                str = new StringBuilder().append(str).append(userProfile).append(",\n").toString();
            }
        }
        return new StringBuilder().append(str).append("]}").toString();
    }
}
