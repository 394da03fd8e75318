/*
 * Answers each Status query from the one status code that a subclass assigns; three methods
 * dereference it, so it must be set before they are called.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Contains the common members for Status implementations.
 */
public abstract class BaseStatus implements Status {

    protected StatusCode status;

    @Override
    public final boolean isSuccess() {
        // Goes through the code's value, unlike succeeded().
        return StatusCode.isSuccess(status.value());
    }

    @Override
    public final boolean isError() {
        return status.isError();
    }

    @Override
    public final StatusCode errorCode() {
        return status;
    }

    @Override
    public final boolean succeeded() {
        return status.isSuccess();
    }
}
