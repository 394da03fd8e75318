package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.i.CacheDispatcher;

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
public final class ClientRequestMessageContext implements com.netflix.msl.b.ExecutorDelivery$1 {

	private final boolean encrypted;
	private final boolean integrityProtected;
	private final boolean nonReplayable;
	private final boolean sendEntityauthdataWithMasterToken;
	private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
	@Nullable
	private final String remoteEntityIdentity;
	private final com.netflix.msl.b.DefaultRetryPolicy debugContext;
	private final String userId;
	private final CacheDispatcher userAuthData;
	/**
	 * The array is stored as passed in, without a copy, so later changes by the caller show up
	 * here.
	 */
	private final byte[] payload;
	private final NetworkDispatcher$1 keyRequestDataProvider;
	private final Map<String,com.netflix.msl.e.ExecutorDelivery$1> serviceTokenCryptoContexts;

	@Builder
	private ClientRequestMessageContext(final Boolean encrypted, final Boolean integrityProtected, final Boolean nonReplayable,
			final String userId, final com.netflix.msl.b.DefaultRetryPolicy debugContext, final CacheDispatcher userAuthData,
			final byte[] payload, final String remoteEntityIdentity, final NetworkDispatcher$1 keyRequestDataProvider,
			final Map<String,com.netflix.msl.e.ExecutorDelivery$1> serviceTokenCryptoContexts,
			final boolean sendEntityauthdataWithMasterToken, final boolean restrictEntityauthdataWithMasterTokenToRenewal)
	{
		// A null (unset) flag falls back to true here and for integrityProtected; nonReplayable
		// falls back to false.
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
		// A null map becomes an empty immutable map, so this field is never null.
		this.serviceTokenCryptoContexts = (serviceTokenCryptoContexts != null) ? serviceTokenCryptoContexts : Collections.<String,com.netflix.msl.e.ExecutorDelivery$1>emptyMap();
	}

	@Override
	public boolean ExecutorDelivery$1() {
		return encrypted;
	}

	@Override
	public boolean ExecutorDelivery() {
		return integrityProtected;
	}

	@Override
	public boolean DefaultRetryPolicy() {
		return nonReplayable;
	}

	@Override
	@Nullable
	public String CacheDispatcher() {
		return remoteEntityIdentity;
	}

	@Override
	public boolean CacheDispatcher$1() {
		return restrictEntityauthdataWithMasterTokenToRenewal;
	}

	@Override
	public boolean ExecutorDelivery$ResponseDeliveryRunnable() {
		return sendEntityauthdataWithMasterToken;
	}

	@Override
	public boolean NetworkDispatcher$NetworkCallback() {
		// Always false, whatever the builder was given.
		return false;
	}

	@Override
	public com.netflix.mediaclient.a.d.Cache AuthFailureError() {
		return null;
	}

	@Override
	public CacheDispatcher AuthFailureError(final com.netflix.msl.b.ExecutorDelivery$1.BuildConfig config, final boolean handshake, final boolean renewable) {
		// User authentication data is only returned when no config is given
		// and the renewable flag is set.
		final boolean shouldRequestUserAuthData = config == null;
		// The handshake flag has no effect on the result.
		return (shouldRequestUserAuthData && renewable) ? userAuthData : null;
	}

	@Override
	public void AuthFailureError(final com.netflix.msl.b.NetworkDispatcher$NetworkCallback output) throws IOException {
		// If we have no application data then leave the payload empty.
		if (payload != null) {
			// The stream is closed only after a write; with a null payload it is left open.
			output.write(payload);
			output.close();
		}
	}

	@Override
	public Set<com.netflix.msl.a.NetworkDispatcher$1> Cache$Entry() throws MslKeyExchangeException {
		// keyRequestDataProvider must be non-null here. A null result gives an empty set, so the
		// set never holds more than one item.
		final com.netflix.msl.a.NetworkDispatcher$1 keyRequestData = keyRequestDataProvider.NetworkResponse();
		return (keyRequestData != null) ? Collections.singleton(keyRequestData) : Collections.<com.netflix.msl.a.NetworkDispatcher$1>emptySet();
	}

	@Override
	public void Cache$Entry(final com.netflix.msl.b.NetworkDispatcher$1 request, final boolean reset) throws MslException {
		// Nothing to do for requests.
	}

	@Override
	public Map<String,com.netflix.msl.e.ExecutorDelivery$1> BuildConfig() {
		return serviceTokenCryptoContexts;
	}

	@Override
	public com.netflix.msl.b.DefaultRetryPolicy Cache() {
		return debugContext;
	}
	
	@Override
	public String INetworkDispatcher() {
		return userId;
	}
}
