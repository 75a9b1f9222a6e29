package com.netflix.mediaclient.service.deviceauth.esn;

/** Thrown when the device's DRM can't serve the SDK's scheme. */
public class WidevineNotSupportedException extends Exception {
    public WidevineNotSupportedException(String message) {
        super(message);
    }
}
