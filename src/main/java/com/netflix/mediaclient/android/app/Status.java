/*
 * Describes an operation's outcome: an error code, a message, success and error checks, and
 * whether authentication is required.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

public interface Status extends Serializable
{
    enum ErrorType {
        NetworkError,
        HttpError,
        MslError,
        DrmError
    }

    StatusCode errorCode();
    String getMessage();

    boolean isError();

    boolean isSuccess();

    boolean succeeded();

    boolean isAuthRequired();
}
