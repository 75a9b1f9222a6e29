package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.ui.api.SelectProfileResult

/**
 * Interface for pin verification repository implementation
 */
interface IProfilePinRepository {
    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult
}
