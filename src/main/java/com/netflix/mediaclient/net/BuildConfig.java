package com.netflix.mediaclient.net;

/**
 * The types of the account requests.
 */
public enum BuildConfig {
    LOGIN,
    LOGOUT,
    PROFILE_SWITCH
}
