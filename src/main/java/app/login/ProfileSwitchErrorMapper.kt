package app.login

import app.graphql.StringValue2
import com.netflix.mediaclient.StatusCode
import platform.activity.ErrorStatus

/**
 * The status of a refused profile switch, with the server's message when it sent one.
 */
object ProfileSwitchErrorMapper {
    fun toStatus(code: Any, message: StringValue2?): ErrorStatus =
        ErrorStatus(StatusCode.PROFILE_SWITCH_FAILED).also { status ->
            message?.value?.let {
                status.message = it
                status.failed = true
            }
        }
}
