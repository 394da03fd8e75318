package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.Gson;

/**
 * The reply to the logout mutation, parsed from its JSON; an empty reply leaves body null.
 */
public final class LogoutResponse {
    public final Body body;

    public LogoutResponse(String json) {
        this.body = new Gson().fromJson(json, Body.class);
    }

    public static final class Body {
        public Data data;
    }

    public static final class Data {
        public NGPLogout ngpLogout;
    }

    public static final class NGPLogout {
        public String message;
        public String reason;
    }
}
