package com.netflix.msl.a;

/**
 * Stand-in for the MSL library's key request data (the library can't be had here): a bare type.
 */
public class KeyRequestData {
}
