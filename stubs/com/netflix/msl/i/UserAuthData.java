package com.netflix.msl.i;

/**
 * Stand-in for the MSL library's user authentication data (the library can't be had here): a
 * bare type.
 */
public class UserAuthData {
}
