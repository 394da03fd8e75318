package com.netflix.msl.b;

/**
 * Stand-in for the MSL library's message debug context (the library can't be had here): a bare
 * type.
 */
public interface MessageDebugContext {
}
