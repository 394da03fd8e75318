package com.netflix.mediaclient.util;

public final class Request$Priority {

    private Request$Priority() {
    }

    /**
     * Whether the string is null or empty.
     */
    public static boolean Cache$Entry(String s) {
        return s == null || s.isEmpty();
    }
}
