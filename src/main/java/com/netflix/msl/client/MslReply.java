package com.netflix.msl.client;

/**
 * The reply to a request sent through MSL: its body.
 */
public final class MslReply {
    private final byte[] body;

    public MslReply(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }
}
