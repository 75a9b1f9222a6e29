package com.netflix.mediaclient.service.user

/**
 * Where a password sign-in comes from; [value] is what the sign-in request sends.
 */
enum class LoginSource(val value: String) {
    DEFAULT("DEFAULT"),
    DEBUG("DEBUG")
}
