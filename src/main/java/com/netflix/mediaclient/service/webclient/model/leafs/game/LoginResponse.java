package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.Gson;

import java.util.List;

/**
 * The reply to the login mutation, parsed from its JSON; an empty reply leaves body null.
 */
public final class LoginResponse {
    public final Body body;

    public LoginResponse(String json) {
        this.body = new Gson().fromJson(json, Body.class);
    }

    public static final class Body {
        public Data data;
    }

    public static final class Data {
        public NgpLogin ngpLogin;
    }

    public static final class NgpLogin {
        public String cause;
        public Account account;
    }

    public static final class Account {
        public String ownerGuid;
        public List<Profile> profiles;
    }
}
