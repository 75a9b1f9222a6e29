/*
 * Turns an error kind and an optional localized description into an ErrorStatus, reached only
 * through the companion because the constructor is private.
 */
package app.login

import app.artwork2.ErrorKind
import app.graphql.LocalizedDescription
import com.netflix.mediaclient.android.app.Status
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

class StatusMapper2 private constructor() {
    private fun mapToStatus(errorKind: ErrorKind, message: LocalizedDescription?): Status {
        return ErrorStatus(
            when (errorKind.ordinal) {
                0 -> StatusConstants.invalidCredentials
                1 -> StatusConstants.accountLocked
                2 -> StatusConstants.passwordResetRequired
                3 -> StatusConstants.accountNotFound
                4 -> StatusConstants.membershipRequired
                5 -> StatusConstants.tooManyAttempts
                6 -> StatusConstants.regionNotSupported
                7 -> StatusConstants.deviceLimitReached
                8 -> StatusConstants.verificationRequired
                else -> StatusConstants.statusDefault
            }.statusCode
        ).also {
            it.message = message?.value
            // Failed only when the message is non-blank, so kind 3 with a null description gives
            // accountNotFound's code, but failed stays false.
            it.failed = !(it.message.isNullOrBlank())
        }
    }

    companion object {
        fun mapStatus(errorKind: ErrorKind, message: LocalizedDescription?): Status {
            return StatusMapper2().mapToStatus(errorKind, message)
        }
    }
}
