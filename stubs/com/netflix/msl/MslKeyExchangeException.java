package com.netflix.msl;

/**
 * Stand-in for the MSL library's key exchange exception (the library can't be had here).
 */
public class MslKeyExchangeException extends MslException {
}
