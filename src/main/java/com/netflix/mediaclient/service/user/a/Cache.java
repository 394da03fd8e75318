package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.user.BuildConfig;
import com.netflix.mediaclient.service.user.c.DefaultRetryPolicy;

/**
 * The account web client: sign in, switch profile and sign out, each answered through the
 * callback of its request.
 */
public interface Cache {

    void login(BuildConfig user, com.netflix.mediaclient.service.user.c.Cache.Entry_2 callback);

    void switchProfile(String profileGuid, String profilePin, DefaultRetryPolicy.AuthFailureError callback);

    void logout(com.netflix.mediaclient.service.user.c.Cache$Entry.Entry callback);
}
