package com.netflix.msl;

import com.netflix.msl.b.MessageContext;
import com.netflix.msl.b.MessageOutputStream;
import com.netflix.msl.client.MslReply;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the MSL library's request sender (the library can't be had here): a plain HTTP
 * POST of the payload that the message context writes, with the sender's entity identity and the
 * context's user id as headers; no MSL framing and no crypto.
 */
public final class HttpMessageSender {
    public static final String ENTITY_IDENTITY_HEADER = "X-Entity-Identity";
    public static final String USER_ID_HEADER = "X-User-Id";

    private HttpMessageSender() {
    }

    public static MslReply send(String url, String entityIdentity, MessageContext context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (entityIdentity != null) {
                connection.setRequestProperty(ENTITY_IDENTITY_HEADER, entityIdentity);
            }
            if (context.getUserId() != null) {
                connection.setRequestProperty(USER_ID_HEADER, context.getUserId());
            }
            try (MessageOutputStream output = new MessageOutputStream(connection.getOutputStream())) {
                context.write(output);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream input = connection.getInputStream()) {
                return new MslReply(input.readAllBytes());
            }
        } finally {
            connection.disconnect();
        }
    }
}
