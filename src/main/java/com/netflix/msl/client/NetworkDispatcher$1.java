package com.netflix.msl.client;

/**
 * Provides the key request data that a client request message context sends.
 */
public interface NetworkDispatcher$1 {

    com.netflix.msl.a.NetworkDispatcher$1 NetworkResponse();
}
