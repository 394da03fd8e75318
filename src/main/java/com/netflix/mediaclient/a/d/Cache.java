package com.netflix.mediaclient.a.d;

/**
 * A bare type: client request message contexts return no instance of it.
 */
public final class Cache {
}
