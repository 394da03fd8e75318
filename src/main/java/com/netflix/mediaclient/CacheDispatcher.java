package com.netflix.mediaclient;

public final class CacheDispatcher {

    public final int BuildConfig() {
        return size;
    }

    public final int Cache() {
        return limit;
    }

    public final boolean Cache$Entry() {
        return enabled;
    }
    /**
     * Fixed values: nothing in this class ever reassigns these fields.
     */
    private boolean enabled = true;
    private int limit = 24;
    private int size = 72;

    private static class Marker extends Throwable {}
}
