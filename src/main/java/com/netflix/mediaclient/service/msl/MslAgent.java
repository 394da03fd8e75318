/*
 * Builds a message context from a request's payload, the current user id and the request's replay
 * flag, then sends it on one background thread and hands back the parsed result or a failure
 * status on the main looper. The single-thread executor runs sends one at a time in submission
 * order. An IOException while sending or a VolleyError while parsing ends in deliverError with a
 * NetflixStatus; otherwise deliverResponse gets the parsed result.
 */
package com.netflix.mediaclient.service.msl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.b.MslRequest;
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError;
import com.netflix.msl.HttpMessageSender;
import com.netflix.msl.client.ClientRequestMessageContext;
import com.netflix.msl.client.MslReply;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The MSL agent: sends requests to its own endpoint or to a given url off the main thread, and
 * parses and delivers their replies on the main thread.
 */
public final class MslAgent {
    private static final String TAG = "MslAgent";

    private final String endpointUrl;
    private final String esn;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The signed-in account's user id, sent with every request; null when signed out.
     */
    private volatile String userId;

    public MslAgent(String endpointUrl, String esn) {
        this.endpointUrl = endpointUrl;
        this.esn = esn;
    }

    /**
     * Whether the url is this agent's own endpoint.
     */
    public final boolean isOwnEndpoint(String url) {
        return endpointUrl != null && endpointUrl.equals(url);
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    /**
     * The device identity that requests are sent with.
     */
    public String getEsn() {
        return esn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void send(final MslRequest request, final String url) {
        // The context is built on the caller's thread, so userId is read at send time; a later
        // setUserId does not change a request already queued.
        final ClientRequestMessageContext context = ClientRequestMessageContext.builder()
                .payload(request.payload())
                .userId(userId)
                .nonReplayable(request.nonReplayable())
                .build();
        executor.execute(() -> {
            try {
                MslReply reply = HttpMessageSender.send(url, esn, context);
                // Posting moves parse, deliverResponse and deliverError onto the main thread, away
                // from the sender thread.
                mainHandler.post(() -> deliver(request, reply));
            } catch (IOException e) {
                Log.w(TAG, "Request " + request.getType() + " failed", e);
                mainHandler.post(() -> request.deliverError(statusOf(e)));
            }
        });
    }

    private static void deliver(MslRequest request, MslReply reply) {
        final Object result;
        try {
            // A VolleyError thrown by the request's parser becomes an error delivery, and
            // deliverResponse is then skipped.
            result = request.parse(reply);
        } catch (VolleyError e) {
            request.deliverError(statusOf(e));
            return;
        }
        request.deliverResponse(result);
    }

    private static Status statusOf(Exception e) {
        // A StatusCodeError keeps its own code, an IOException such as a refused connection
        // becomes NO_CONNECTIVITY, and any other exception becomes INTERNAL_ERROR.
        final NetflixStatus status = new NetflixStatus(e instanceof StatusCodeError
                ? ((StatusCodeError) e).getStatusCode()
                : e instanceof IOException ? StatusCode.NO_CONNECTIVITY
                : StatusCode.INTERNAL_ERROR);
        // The exception's message, possibly null, becomes the status message; toString leaves it
        // out.
        status.setMessage(e.getMessage());
        return status;
    }
}
