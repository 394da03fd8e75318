package com.netflix.mediaclient.util;

public final class StringUtils {
    public static final String NEWLINE = "\n";

    private StringUtils() {
    }
}
