package com.netflix.msl;

/**
 * Stand-in for the MSL library's base exception (the library can't be had here).
 */
public class MslException extends Exception {
}
