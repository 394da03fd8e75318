/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.netflix.msl.client;

public class MslRuntimeException extends RuntimeException {
}
