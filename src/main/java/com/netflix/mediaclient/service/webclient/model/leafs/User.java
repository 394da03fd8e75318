package com.netflix.mediaclient.service.webclient.model.leafs;

/**
 * The account's user: the guid and name of its primary profile.
 */
public final class User {
    private final String guid;
    private final String name;

    public User(String guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    @Override
    public String toString() {
        return "User{guid='" + guid + "', name='" + name + "'}";
    }
}
