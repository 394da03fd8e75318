package com.netflix.msl.e;

/**
 * Stand-in for the MSL library's crypto context (the library can't be had here): a bare type.
 */
public interface CryptoContext {
}
