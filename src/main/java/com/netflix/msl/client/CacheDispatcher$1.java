package com.netflix.msl.client;

/**
 * The reply to a request sent through MSL: its body.
 */
public final class CacheDispatcher$1 {
    private final byte[] body;

    public CacheDispatcher$1(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }
}
