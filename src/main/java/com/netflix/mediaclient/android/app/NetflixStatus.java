/*
 * Reports a status built around a required StatusCode, with a message and an auth-required flag
 * that callers set afterwards and the Status getters return.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class NetflixStatus extends BaseStatus {
    private String message;
    private boolean authRequired;

    public NetflixStatus(StatusCode statusCode) {
        this(statusCode, (byte) 0);
    }

    private NetflixStatus(StatusCode statusCode, byte unused) {
        super();
        // Refuses a null code with IllegalArgumentException, so every instance holds a status
        // code.
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.status = statusCode;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public final void setAuthRequired(boolean authRequired) {
        this.authRequired = authRequired;
    }

    @Override
    public final boolean isAuthRequired() {
        return this.authRequired;
    }

    @Override
    public final String toString() {
        // Prints only the status code; the message and the auth flag are left out.
        return new StringBuilder()
                .append("NetflixStatus, ")
                .append(status)
                .toString();
    }
}
