package com.netflix.cl;

import android.util.Log;

/**
 * Stand-in for the client-logging library (it can't be had here): writes each event to the
 * Android log.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public void logEvent(Object event) {
        Log.i("ClientLogging", String.valueOf(event));
    }
}
