package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.c.DefaultRetryPolicy;

/**
 * The web client for a root url that the MSL agent doesn't know: it sends each request there.
 */
class Cache$Entry implements Cache {
    private final MslAgent mslAgent;
    private final String url;

    Cache$Entry(CommonComponent commonComponent, String url) {
        this.mslAgent = commonComponent.get(MslAgent.class);
        this.url = url;
    }

    @Override
    public void login(com.netflix.mediaclient.service.user.BuildConfig user,
            com.netflix.mediaclient.service.user.c.Cache.Entry_2 callback) {
        mslAgent.send(new com.netflix.mediaclient.service.user.c.Cache(user, callback), url);
    }

    @Override
    public void switchProfile(String profileGuid, String profilePin, DefaultRetryPolicy.AuthFailureError callback) {
        mslAgent.send(new DefaultRetryPolicy(profileGuid, profilePin, callback), url);
    }

    @Override
    public void logout(com.netflix.mediaclient.service.user.c.Cache$Entry.Entry callback) {
        mslAgent.send(new com.netflix.mediaclient.service.user.c.Cache$Entry(callback), url);
    }
}
