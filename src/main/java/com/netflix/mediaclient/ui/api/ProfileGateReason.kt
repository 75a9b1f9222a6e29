package com.netflix.mediaclient.ui.api

/** Why the profiles gate is shown. */
enum class ProfileGateReason {
    unknown,
    checkAccessProfileReselectionRequired,
    currentProfileDeletedElsewhere,
    currentProfileIncomplete,
}
