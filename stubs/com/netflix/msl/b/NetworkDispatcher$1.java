package com.netflix.msl.b;

/**
 * Stand-in for the MSL library's message header builder (the library can't be had here): a bare
 * type.
 */
public class NetworkDispatcher$1 {
}
