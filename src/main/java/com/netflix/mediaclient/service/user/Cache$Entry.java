package com.netflix.mediaclient.service.user;

/**
 * Avatar dimensions that a sign-in can ask for.
 */
public enum Cache$Entry {
    SIZE_320(320);

    private final int dimension;

    Cache$Entry(int dimension) {
        this.dimension = dimension;
    }

    public final int Cache$Entry() {
        return dimension;
    }
}
