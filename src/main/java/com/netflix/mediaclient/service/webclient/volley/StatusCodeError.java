package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.Cache;

/**
 * A request error that carries the status code it is to be reported with.
 */
public final class StatusCodeError extends VolleyError {
    private final Cache statusCode;

    public StatusCodeError(Cache statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public Cache getStatusCode() {
        return statusCode;
    }
}
