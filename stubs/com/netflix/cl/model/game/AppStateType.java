package com.netflix.cl.model.game;

/**
 * Stand-in for the client-logging library's app states (the library can't be had here).
 */
public enum AppStateType {
    foregrounded,
    none
}
