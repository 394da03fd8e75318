package com.netflix.msl.b;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.KeyRequestData;
import com.netflix.msl.e.CryptoContext;
import com.netflix.msl.i.UserAuthData;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the MSL library's message context (the library can't be had here): only the
 * members that the client request message context implements.
 */
public interface MessageContext {

    /**
     * Stand-in for the library's re-authentication code: a bare type.
     */
    interface ReauthCode {
    }

    boolean isEncrypted();

    boolean isIntegrityProtected();

    boolean isNonReplayable();

    String getRemoteEntityIdentity();

    boolean isRestrictEntityauthdataWithMasterTokenToRenewal();

    boolean isSendEntityauthdataWithMasterToken();

    boolean NetworkDispatcher$NetworkCallback();

    com.netflix.mediaclient.a.d.Cache AuthFailureError();

    UserAuthData getUserAuthData(ReauthCode reauthCode, boolean handshake, boolean renewable);

    void write(MessageOutputStream output) throws IOException;

    Set<KeyRequestData> getKeyRequestData() throws MslKeyExchangeException;

    void Cache$Entry(NetworkDispatcher$1 request, boolean reset) throws MslException;

    Map<String, CryptoContext> getServiceTokenCryptoContexts();

    MessageDebugContext getDebugContext();

    String getUserId();
}
