package com.netflix.mediaclient.net;

/**
 * The types of the account requests.
 */
public enum RequestType {
    LOGIN,
    LOGOUT,
    PROFILE_SWITCH
}
