package com.netflix.msl.b;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.i.CacheDispatcher;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the MSL library's message context (the library can't be had here): only the
 * members that the client request message context implements.
 */
public interface ExecutorDelivery$1 {

    /**
     * Stand-in for the library's re-authentication code: a bare type.
     */
    interface BuildConfig {
    }

    boolean ExecutorDelivery$1();

    boolean ExecutorDelivery();

    boolean DefaultRetryPolicy();

    String CacheDispatcher();

    boolean CacheDispatcher$1();

    boolean ExecutorDelivery$ResponseDeliveryRunnable();

    boolean NetworkDispatcher$NetworkCallback();

    com.netflix.mediaclient.a.d.Cache AuthFailureError();

    CacheDispatcher AuthFailureError(BuildConfig config, boolean handshake, boolean renewable);

    void AuthFailureError(NetworkDispatcher$NetworkCallback output) throws IOException;

    Set<com.netflix.msl.a.NetworkDispatcher$1> Cache$Entry() throws MslKeyExchangeException;

    void Cache$Entry(NetworkDispatcher$1 request, boolean reset) throws MslException;

    Map<String, com.netflix.msl.e.ExecutorDelivery$1> BuildConfig();

    DefaultRetryPolicy Cache();

    String INetworkDispatcher();
}
