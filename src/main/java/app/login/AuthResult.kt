/*
 * Holds a Status, optional GamerCredentials and an optional message, with equality and hashing
 * over all three fields. The companion fills the toString labels once, when the class is first
 * initialized, using the key-based transform in ProfileFetchContinuation.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import com.netflix.mediaclient.android.app.Status

class AuthResult(
    val status: Status,
    val profile: GamerCredentials?,
    val message: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthResult) return false
        if (status != other.status) return false
        if (profile != other.profile) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31; a null profile or message adds 0, so
     * equal results always hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Output order is prefix label, status, status label, profile, profile label, message,
        // then a closing parenthesis.
        return buildString {
            append(prefixLabel)
            append(status)
            append(statusLabel)
            append(profile)
            append(profileLabel)
            append(message)
            append(')')
        }
    }

    companion object {
        private var statusLabel = ""
        private var profileLabel = ""
        private var prefixLabel = ""
        init {
            initStrings()
        }

        private fun initStrings(fromDecode: Boolean = false) {
            if (fromDecode) initStrings()
            statusLabel = "".decode()
            profileLabel = "".decode()
            prefixLabel = "".decode()
        }
    }
}
