/*
 * Holds one flag and two integer settings, each fixed by its field initializer and only readable
 * through getters.
 */
package com.netflix.mediaclient;

public final class FixedValues {

    public final int getSize() {
        return size;
    }

    public final int getLimit() {
        return limit;
    }

    public final boolean isEnabled() {
        return enabled;
    }
    private boolean enabled = true;
    private int limit = 24;
    private int size = 72;

    private static class Marker extends Throwable {}
}
