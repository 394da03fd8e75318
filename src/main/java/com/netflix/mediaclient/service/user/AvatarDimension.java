package com.netflix.mediaclient.service.user;

/**
 * Avatar dimensions that a sign-in can ask for.
 */
public enum AvatarDimension {
    SIZE_320(320);

    private final int dimension;

    AvatarDimension(int dimension) {
        this.dimension = dimension;
    }

    public final int getDimension() {
        return dimension;
    }
}
