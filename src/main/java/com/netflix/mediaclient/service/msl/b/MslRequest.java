package com.netflix.mediaclient.service.msl.b;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.msl.client.MslReply;

import java.nio.charset.StandardCharsets;

/**
 * Base of the requests that the MSL agent sends: the body, the parsing of the reply, and the
 * delivery of the result or of the failure's status.
 */
public abstract class MslRequest {

    /**
     * The request body.
     */
    protected abstract String getBody();

    /**
     * The request's name, for the log.
     */
    protected abstract String getName();

    /**
     * The request's type, one of net/RequestType.
     */
    public abstract Object getType();

    /**
     * Parses the reply body into the result that deliverResponse(Object) delivers.
     */
    protected abstract Object parseResponse(String response) throws VolleyError;

    public abstract void deliverResponse(Object response);

    public abstract void deliverError(Status status);

    protected Object parseReply(MslReply reply) throws VolleyError {
        return parseResponse(new String(reply.getBody(), StandardCharsets.UTF_8));
    }

    /**
     * Whether the request must not be replayed: false unless a request says so.
     */
    protected boolean isNonReplayable() {
        return false;
    }

    // The MSL agent sits in another package: these hand it what the protected members give.

    public final byte[] payload() {
        return getBody().getBytes(StandardCharsets.UTF_8);
    }

    public final boolean nonReplayable() {
        return isNonReplayable();
    }

    public final Object parse(MslReply reply) throws VolleyError {
        return parseReply(reply);
    }
}
