package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * The signed-in account.
 */
public interface User {
    String getUserGuid();

    String getProfileName();
}
