package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * The rules for a profile's handle.
 */
public final class HandleConfiguration {
    public final boolean handleRequired;
    public final int minLength;
    public final int maxLength;

    public HandleConfiguration(boolean handleRequired, int minLength, int maxLength) {
        this.handleRequired = handleRequired;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public boolean isHandleRequired() {
        return handleRequired;
    }
}
