package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AppStateType;

/**
 * Stand-in for the client-logging library's app-state event (the library can't be had here).
 */
public final class AppStateChanged {
    private final AppStateType newState;
    private final AppStateType oldState;

    public AppStateChanged(AppStateType newState, AppStateType oldState) {
        this.newState = newState;
        this.oldState = oldState;
    }

    @Override
    public String toString() {
        return "AppStateChanged{newState=" + newState + ", oldState=" + oldState + "}";
    }
}
