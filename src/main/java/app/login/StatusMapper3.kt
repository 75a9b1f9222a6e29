/*
 * Turns a handle outcome and optional server text into an ErrorStatus.
 */
package app.login

import app.artwork2.Handle
import app.graphql.TextValue
import com.netflix.mediaclient.StatusCode
import platform.activity.ErrorStatus

object StatusMapper3 {

    fun buildStatus(handle: Handle, errorText: TextValue?): ErrorStatus {

        // Status code chosen by the handle's position in its enum
        val status = when (handle.ordinal) {

            // Ordinals 0, 1 and 2 give rejected, unavailable and not-allowed; any other ordinal,
            // such as 5, gives HANDLE_ERROR.
            0 ->

                ErrorStatus(StatusCode.HANDLE_REJECTED)

            1 ->

                ErrorStatus(StatusCode.HANDLE_UNAVAILABLE)

            2 ->

                ErrorStatus(StatusCode.HANDLE_NOT_ALLOWED)

            else ->

                ErrorStatus(StatusCode.HANDLE_ERROR)

        }

        val message = errorText?.value

        // Only non-null text replaces the message and marks the status failed.
        if (message != null) {

            status.message = message

            status.failed = true

        }

        return status

    }

}
