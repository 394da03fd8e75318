package com.netflix.mediaclient.service.webclient.model.leafs;

/**
 * The account's user: the guid and name of its primary profile.
 */
public final class CacheDispatcher {
    private final String guid;
    private final String name;

    public CacheDispatcher(String guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    @Override
    public String toString() {
        return "User{guid='" + guid + "', name='" + name + "'}";
    }
}
