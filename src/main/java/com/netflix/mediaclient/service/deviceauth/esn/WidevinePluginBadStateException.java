package com.netflix.mediaclient.service.deviceauth.esn;

/** Thrown when the device's DRM plugin is in a state that it can't serve from. */
public class WidevinePluginBadStateException extends Exception {
    public WidevinePluginBadStateException(String message) {
        super(message);
    }
}
