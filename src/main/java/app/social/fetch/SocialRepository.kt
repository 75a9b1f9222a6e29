/*
 * Sends a game-access check mutation through the user agent's GraphQL repository on an IO
 * coroutine, and turns the reply into a SocialState for an AccessCheckListener. fetch drives the
 * call and error handling. mapResponse converts granted, denied or unexpected response types.
 * Failures become ErrorStatus codes, and each listener callback is invoked on the main dispatcher.
 * Log text and the error-extension match come from the companion's decode helper, which builds a
 * shared character table once and reuses it.
 */
package app.social.fetch

import app.controller.AccessCheckListener
import app.graphql.AccessDeniedError
import app.graphql.NgpCheckAccess
import app.graphql.CheckAccessData
import app.graphql.TripleStringMutation
import app.schema.AccessDenied
import app.schema.AccessGranted
import app.schema.PermissionLimit
import app.schema.SettingsLimit
import app.social.state.SocialKey
import app.social.state.SocialPair
import app.social.state.SocialState
import platform.activity.ErrorStatus
import platform.activity.StatusConstants
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import g5.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import java.io.IOException

class SocialRepository(val userAgent: UserAgent, periodId: String, countryCode: String?) {

    /**
     * Each property calls decode on every read, so nothing is cached.
     */
    private object SR {
        val logTag: String
            get() = decode("")
        val statusKey: String
            get() = decode("")
        val statusMatch: String
            get() = decode("")
        val causeSeparator: String
            get() = decode("")
        val statusFmt: String
            get() = decode("")
        val errFmt: String
            get() = decode("")
    }

    /**
     * Built once from the constructor arguments and the session id read at construction, so every
     * fetch on this instance resends the same mutation.
     */
    val request = TripleStringMutation(periodId, countryCode, NetflixPlatformProvider.getGamePlaySessionId())

    // Runs the access check in the background and reports the outcome to the listener on the main thread.
    fun fetch(listener: AccessCheckListener) {
        // The scope is created per call and not stored, so this class neither tracks nor cancels
        // the launched job.
        CoroutineScope(Dispatchers.IO).launch {
            // Declared outside the try so the catch block can inspect errors from a response that
            // arrived but failed dataAssertNoErrors; it stays null when mutate itself threw.
            var result: d_2<CheckAccessData>? = null
            try {
                val graphQLRepository: GraphQLRepository = userAgent.graphQLRepository
                result = graphQLRepository.mutate(request)
                val checkAccess = result.dataAssertNoErrors.ngpCheckAccess
                // A missing ngpCheckAccess is reported as success with a null state rather than as
                // an error.
                val state = if (checkAccess != null) mapResponse(checkAccess) else null
                withContext(Dispatchers.Main) {
                    listener.onCheckGameAccessSuccess(state)
                }
            } catch (error: ApolloException) {
                // Default status when no more specific cause is found below.
                var status = StatusCode.REQUEST_FAILED
                Log.error(SR.logTag, SR.errFmt + error.localizedMessage + SR.causeSeparator + error.cause)
                val gqlErrors = result?.errors
                if (gqlErrors != null) {
                    for (gqlError in gqlErrors) {
                        // The first error whose extensions hold the matching status value wins: it
                        // is reported through the success callback with a status-only state, and
                        // the network check below is skipped.
                        if (gqlError.extensions?.get(SR.statusKey) == SR.statusMatch) {
                            status = StatusCode.GRAPHQL_EXTENSION_ERROR
                            withContext(Dispatchers.Main) {
                                listener.onCheckGameAccessSuccess(SocialState(ErrorStatus(status), null, null, null, null, null))
                            }
                            return@launch
                        }
                    }
                }
                if (error is ApolloNetworkException) {
                    // Takes the StatusCodeError's code only when the platform cause is an
                    // IOException wrapping one; any other network failure falls back to
                    // NETWORK_ERROR, while non-network Apollo errors keep REQUEST_FAILED.
                    status = ((error.platformCause as? IOException)?.cause as? StatusCodeError)?.statusCode ?: StatusCode.NETWORK_ERROR
                }
                Log.debug(SR.logTag, SR.statusFmt + status)
                withContext(Dispatchers.Main) {
                    listener.onCheckGameAccessError(ErrorStatus(status))
                }
            }
        }

    }

    /**
     * Starts from OK with every data field null and fills only what the matched type supplies; a
     * typename matching neither granted nor denied yields UNEXPECTED_RESPONSE with all data null.
     */
    private fun mapResponse(gc: NgpCheckAccess): SocialState {
        var status = StatusConstants.OK
        var token: String? = null
        var ngpToken: String? = null
        var permission: SocialPair? = null
        var error: SocialKey? = null
        var tokenExpirationEpoch: Double? = null
        val typename = gc.typename
        if (typename == AccessGranted.type.name) {
            val limits = gc.onNgpAccess
            token = limits?.renewedAccessToken?.token
            tokenExpirationEpoch = gc.onNgpAccess?.ngpTokenExpirationEpoch
            val pl = gc.onNgpAccess?.limits
            if (pl != null) {
                // A settings limit yields only ngpToken and a permission limit only the reason and
                // localized text; any other label leaves both null.
                when (pl.label) {
                    SettingsLimit.type.name -> {
                        ngpToken = pl.settings?.ngpToken
                    }
                    PermissionLimit.type.name -> {
                        permission = SocialPair(
                            pl.permission?.reason?.rawValue,
                            pl.permission?.localizedString?.value
                        )
                    }
                }
            }
        } else if (typename == AccessDenied.type.name) {
            val err = gc.onNgpAccessDeniedError as AccessDeniedError
            error = SocialKey(
                err.action.value,
                err.localizedString?.value
            )
        } else {
            status = StatusConstants.UNEXPECTED_RESPONSE
        }
        // Argument order is status, token, ngpToken, permission, error, expiry; fetch's
        // extension-error path builds the same shape with only status set.
        return SocialState(status, token, ngpToken, permission, error, tokenExpirationEpoch)
    }

    companion object {

        /**
         * Shared by all instances and filled by decode on its first call.
         */
        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string obfuscated by XOR with a position-dependent key table built on first use.
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                // Each of the 32767 entries lies in 0..62, because key stays non-negative and is
                // reduced modulo 63; each entry depends on the previous one, so the table must be
                // filled in index order.
                keyTable = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 63) % 63
                    keyTable!![i] = key.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // Character i is XORed with entry i, so applying decode to its own output gives
                // back the input.
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }

}
