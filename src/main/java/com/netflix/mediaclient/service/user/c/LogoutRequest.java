/*
 * Sends a fixed GraphQL logout mutation over MSL and reports the outcome to one Callback as a
 * message string and a Status. parseResponse extracts the ngpLogout node and also stores the whole
 * parsed response in a field. deliverResponse then reports either the failure reason or the
 * success message, and deliverError reports a null message. A null callback makes both delivery
 * methods do nothing.
 */
package com.netflix.mediaclient.service.user.c;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.RequestType;
import com.netflix.mediaclient.service.msl.b.MslRequest;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LogoutResponse;

public final class LogoutRequest extends MslRequest {
    private final Callback callback;
    private LogoutResponse logoutResponse;
    private final String requestBody;

    public interface Callback {
        void onLogoutRequestDone(String message, Status status);
    }

    public LogoutRequest(Callback callback) {
        this.callback = callback;
        this.requestBody = "mutation { ngpLogout { " + "... on NGPLogoutSuccess { message } " + "... on NGPLogoutFailure {reason }}}";
    }

    /**
     * Every failure here, including the empty-response VolleyError thrown inside the try, is
     * caught and wrapped as the cause of a new VolleyError.
     */
    private LogoutResponse.NGPLogout parseLogoutResponse(String response) throws VolleyError {
        try {
            this.logoutResponse = new LogoutResponse(response);
            // Each level from body down to ngpLogout must be present; if any one is missing, the
            // reply is treated as empty.
            if (this.logoutResponse.body != null && this.logoutResponse.body.data != null && this.logoutResponse.body.data.ngpLogout != null) {
                return this.logoutResponse.body.data.ngpLogout;
            }
            throw new VolleyError("Empty Logout Response");
        } catch (Throwable t) {
            throw new VolleyError(t);
        }
    }

    @Override
    protected final Object parseResponse(String response) throws VolleyError {
        return parseLogoutResponse(response);
    }

    @Override
    public final void deliverResponse(Object response) {
        LogoutResponse.NGPLogout ngpLogout = (LogoutResponse.NGPLogout) response;
        if (this.callback != null) {
            // A non-null reason means logout failed, and the reason text goes to the callback with
            // the MSL_LOGOUT_FAILED status; on success the message is passed instead.
            if (ngpLogout.reason != null) {
                this.callback.onLogoutRequestDone(ngpLogout.reason, CommonStatus.MSL_LOGOUT_FAILED);
                return;
            }
            this.callback.onLogoutRequestDone(ngpLogout.message, CommonStatus.OK);
        }
    }

    @Override
    public final void deliverError(Status status) {
        // Errors give the callback a null message, unlike a reported logout failure, which carries
        // the reason text with MSL_LOGOUT_FAILED.
        if (this.callback != null) {
            this.callback.onLogoutRequestDone(null, status);
        }
    }

    @Override
    public final Object getType() {
        return RequestType.LOGOUT;
    }

    @Override
    protected final String getBody() {
        return this.requestBody;
    }

    @Override
    protected final String getName() {
        return "LogoutMSLRequest";
    }
}
