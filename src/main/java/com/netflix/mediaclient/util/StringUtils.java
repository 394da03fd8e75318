package com.netflix.mediaclient.util;

public final class StringUtils {
    public static final String NEWLINE = "\n";

    private StringUtils() {
    }

    /**
     * Whether the string is null or empty.
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
