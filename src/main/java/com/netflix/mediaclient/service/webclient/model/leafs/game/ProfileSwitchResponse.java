package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to the profile-switch mutation, parsed from its JSON; an empty reply leaves
 * body null.
 */
public final class ProfileSwitchResponse {
    public final Body body;

    public ProfileSwitchResponse(String json) {
        this.body = new Gson().fromJson(json, Body.class);
    }

    public static final class Body {
        public Data data;
    }

    public static final class Data {
        public NGPProfile ngpProfileSwitch;
    }

    public static final class NGPProfile {
        /**
         * The guid of the profile switched to.
         */
        public String id;
        public String reason;
        @SerializedName("__typename")
        public String typename;
    }
}
