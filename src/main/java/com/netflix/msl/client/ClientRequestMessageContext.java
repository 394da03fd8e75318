/*
 * Holds the settings for one outgoing client request and hands them to the message builder through
 * the MessageContext callbacks. A builder fills the immutable fields once, and boxed flags fall
 * back to defaults when left unset; most getters then just return a stored value. Only a few
 * callbacks do work: user authentication data is handed out under set conditions, the payload is
 * written to the message stream, and key request data is fetched from a provider on each call.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.KeyRequestData;
import com.netflix.msl.b.MessageContext;
import com.netflix.msl.b.MessageDebugContext;
import com.netflix.msl.b.MessageOutputStream;
import com.netflix.msl.e.CryptoContext;
import com.netflix.msl.i.UserAuthData;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.Builder;
import lombok.Value;

/**
 * Message context implementing client-side message sending behavior.
 */
@Value
public final class ClientRequestMessageContext implements MessageContext {

	private final boolean encrypted;
	private final boolean integrityProtected;
	private final boolean nonReplayable;
	private final boolean sendEntityauthdataWithMasterToken;
	private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
	@Nullable
	private final String remoteEntityIdentity;
	private final MessageDebugContext debugContext;
	private final String userId;
	private final UserAuthData userAuthData;
	private final byte[] payload;
	private final KeyRequestDataProvider keyRequestDataProvider;
	private final Map<String,CryptoContext> serviceTokenCryptoContexts;

	/**
	 * Boxed flags let the builder tell an unset value (null) from an explicit false, so an unset
	 * encrypted or integrity flag becomes true and an unset non-replayable flag becomes false; the
	 * two primitive flags default to false when not set.
	 */
	@Builder
	private ClientRequestMessageContext(final Boolean encrypted, final Boolean integrityProtected, final Boolean nonReplayable,
			final String userId, final MessageDebugContext debugContext, final UserAuthData userAuthData,
			final byte[] payload, final String remoteEntityIdentity, final KeyRequestDataProvider keyRequestDataProvider,
			final Map<String,CryptoContext> serviceTokenCryptoContexts,
			final boolean sendEntityauthdataWithMasterToken, final boolean restrictEntityauthdataWithMasterTokenToRenewal)
	{
		this.encrypted = (encrypted != null) ? encrypted : true;
		this.integrityProtected = (integrityProtected != null) ? integrityProtected : true;
		this.nonReplayable = (nonReplayable != null) ? nonReplayable : false;
		this.userId = userId;
		this.userAuthData = userAuthData;
		this.debugContext = debugContext;
		this.payload = payload;
		this.remoteEntityIdentity = remoteEntityIdentity;
		this.keyRequestDataProvider = keyRequestDataProvider;
		this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
		this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
		// A null map is replaced by an empty one so getServiceTokenCryptoContexts never returns
		// null.
		this.serviceTokenCryptoContexts = (serviceTokenCryptoContexts != null) ? serviceTokenCryptoContexts : Collections.<String,CryptoContext>emptyMap();
	}

	@Override
	public boolean isEncrypted() {
		return encrypted;
	}

	@Override
	public boolean isIntegrityProtected() {
		return integrityProtected;
	}

	@Override
	public boolean isNonReplayable() {
		return nonReplayable;
	}

	@Override
	@Nullable
	public String getRemoteEntityIdentity() {
		return remoteEntityIdentity;
	}

	@Override
	public boolean isRestrictEntityauthdataWithMasterTokenToRenewal() {
		return restrictEntityauthdataWithMasterTokenToRenewal;
	}

	@Override
	public boolean isSendEntityauthdataWithMasterToken() {
		return sendEntityauthdataWithMasterToken;
	}

	@Override
	public boolean NetworkDispatcher$NetworkCallback() {
		return false;
	}

	@Override
	public com.netflix.mediaclient.a.d.Cache AuthFailureError() {
		return null;
	}

	@Override
	public UserAuthData getUserAuthData(final ReauthCode config, final boolean handshake, final boolean renewable) {
		// User authentication data is only returned when no config is given
		// and the renewable flag is set.
		final boolean shouldRequestUserAuthData = config == null;
		// The handshake flag plays no part: with config null and renewable true the stored data
		// comes back (possibly itself null), while any non-null config or renewable false gives
		// null.
		return (shouldRequestUserAuthData && renewable) ? userAuthData : null;
	}

	@Override
	public void write(final MessageOutputStream output) throws IOException {
		// If we have no application data then leave the payload empty.
		if (payload != null) {
			// The stream is closed right after the single write, so the whole payload forms one
			// message body; with no payload this method neither writes nor closes.
			output.write(payload);
			output.close();
		}
	}

	@Override
	public Set<KeyRequestData> getKeyRequestData() throws MslKeyExchangeException {
		// The provider is asked again on every call, so successive calls can differ; a null answer
		// becomes an empty set rather than null.
		final KeyRequestData keyRequestData = keyRequestDataProvider.getKeyRequestData();
		return (keyRequestData != null) ? Collections.singleton(keyRequestData) : Collections.<KeyRequestData>emptySet();
	}

	@Override
	public void Cache$Entry(final com.netflix.msl.b.NetworkDispatcher$1 request, final boolean reset) throws MslException {
		// Nothing to do for requests.
	}

	@Override
	public Map<String,CryptoContext> getServiceTokenCryptoContexts() {
		return serviceTokenCryptoContexts;
	}

	@Override
	public MessageDebugContext getDebugContext() {
		return debugContext;
	}
	
	@Override
	public String getUserId() {
		return userId;
	}
}
