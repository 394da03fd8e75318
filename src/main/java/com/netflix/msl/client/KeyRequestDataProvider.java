package com.netflix.msl.client;

import com.netflix.msl.a.KeyRequestData;

/**
 * Provides the key request data that a client request message context sends.
 */
public interface KeyRequestDataProvider {

    KeyRequestData getKeyRequestData();
}
