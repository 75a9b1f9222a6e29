package com.netflix.mediaclient.service.user

/**
 * Why a profile is selected: after it was activated, on a PIN check, or as the fallback of a refresh.
 */
enum class SessionType {
    ACTIVATE,
    PIN_CHECK,
    FALLBACK
}
