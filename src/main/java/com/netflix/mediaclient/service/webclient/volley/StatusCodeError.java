package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A request error that carries the status code it is to be reported with.
 */
public final class StatusCodeError extends VolleyError {
    private final StatusCode statusCode;

    public StatusCodeError(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
