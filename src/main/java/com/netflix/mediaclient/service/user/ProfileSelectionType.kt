package com.netflix.mediaclient.service.user

/**
 * How a profile came to be selected outside a profile request: switched to the one that the sign-in brought.
 */
enum class ProfileSelectionType {
    SWITCHED
}
