package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * The rules for a profile's handle.
 */
public final class HandleConfiguration {
    public final boolean handleRequired;
    public final int minLength;
    public final int maxLength;
    public final String pattern;

    public HandleConfiguration(boolean handleRequired, int minLength, int maxLength, String pattern) {
        this.handleRequired = handleRequired;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.pattern = pattern;
    }

    public boolean isHandleRequired() {
        return handleRequired;
    }
}
