package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The outcome of an operation of the SDK: its code, and whether it carries a message of its own.
 */
public interface Status {
    StatusCode getStatusCode();

    boolean isError();

    boolean isSucceeded();

    /** True when the status carries a message of its own. */
    boolean isFailed();

    String getMessage();

    default boolean isSuccess() {
        return isSucceeded();
    }

    default boolean showMessage() {
        return isFailed();
    }
}
