/*
 * Performs a password login through a GraphQL mutation and reports either an AccountRefreshData or
 * an error Status to the login handler. The constructor builds the mutation input once from
 * LoginParams. fetch sends that input on a background coroutine and logs an analytics event when
 * the response carries GraphQL errors. It then passes the ngpLogin payload to handleLoginResult,
 * which dispatches on the typename. The success handler checks that every profile has a guid, and
 * the failure handler maps the server cause through StatusMapper2.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import accountdata.AccountRefreshData
import app.artwork.GraphQLArtworkRepository
import app.artwork2.AcquisitionRecaptchaResult
import app.artwork2.ErrorKind
import app.artwork2.KeyedValue
import app.artwork2.LoginSuccessType
import app.artwork2.InputMode
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql.LoginFailure
import app.graphql.NgpLogin
import app.graphql.NgpLoginData
import app.graphql.OnLoginSuccess
import app.graphql.PlayerSettingsInput
import com.apollographql.apollo3.api.Optional as Artwork
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.LoginSource
import com.netflix.mediaclient.service.user.PasswordLoginHandler
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

/**
 * This internal class encapsulates the details of making a login GraphQL request.
 */
internal class LoginFetcher(graphQLRepository: GraphQLArtworkRepository, params: LoginParams, loginHandler: PasswordLoginHandler) {
    /**
     * The artwork repository and the password handler are held as GraphQLRepository and
     * SessionCallback; only mutate and onResult are called on them.
     */
    private val repository: GraphQLRepository = graphQLRepository
    private val callback: SessionCallback = loginHandler
    /**
     * Built once in init and resent unchanged by every fetch call.
     */
    private val request: PlayerSettingsInput

    init {
        // Nullable parameters here and below are wrapped with Artwork.presentIfNotNull, so a null
        // is sent as an absent field rather than an explicit null.
        val credentials = KeyedValue(
            userLoginId = params.email,
            password = params.password,
            countryCode = Artwork.presentIfNotNull(params.profileId)
        )
        val settings = AcquisitionRecaptchaResult(
            token = Artwork.presentIfNotNull(params.name),
            error = Artwork.presentIfNotNull(params.locale),
            durationMs = Artwork.presentIfNotNull(params.flags)
        )
        // A missing source falls back to LoginSource.DEFAULT. The raw value is then matched
        // against the InputMode entries, and a value that no entry carries becomes UNKNOWN__.
        val source = params.source?.value ?: LoginSource.DEFAULT.value

        request = PlayerSettingsInput(
            settings = credentials,
            filter = settings,
            mode = InputMode.entries.firstOrNull { it.value == source } ?: InputMode.UNKNOWN__
        )

    }

    /**
     * Each call launches on a new Dispatchers.Default scope and returns immediately, so onResult
     * is invoked from a background thread. Only GraphQLException is caught here.
     */
    fun fetch() {
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            try {
                val response = repository.mutate(request)
                // The errors are logged for analytics only; data that may still be present is
                // processed below in either case.
                if (response.hasErrors()) logLoginError(response)
                val ngpLogin = response.data?.ngpLogin
                handleLoginResult(ngpLogin)
            } catch (e: GraphQLException) {
                val code = StatusCode.LOGIN_REQUEST_FAILED
                Log.error("".decode(), "".decode() + e.localizedMessage)

                // AuthException, the network subtype, maps to LOGIN_AUTH_ERROR; every other
                // GraphQL exception maps to LOGIN_REQUEST_FAILED.
                val errorCode = if (e is AuthException) {
                    StatusCode.LOGIN_AUTH_ERROR
                } else {
                    code
                }
                callback.onResult(result = null, res = ErrorStatus(errorCode))
            }
        }
    }

    /**
     * The handler for the GraphQL login response.
     */
    private fun handleLoginResult(ngpLogin: NgpLogin?) {
        // A null payload, from missing data or a null ngpLogin field, reports unexpectedResponse
        // before any typename dispatch.
        if (ngpLogin == null) {
            Log.error("".decode(), "".decode())
            callback.onResult(result = null, res = StatusConstants.unexpectedResponse)
            return
        }
        // Typenames other than the success and failure types also report unexpectedResponse.
        when (ngpLogin?.__typename) {
            LoginSuccessType.type.name -> handleLoginSuccess(ngpLogin, ngpLogin.loginSuccess)
            ErrorKind.type.name -> handleLoginError(ngpLogin, ngpLogin.loginFailure)
            else -> {
                Log.error("".decode(), "".decode() + ngpLogin?.__typename)
                callback.onResult(result = null, res = StatusConstants.unexpectedResponse)
            }
        }
    }

    private fun handleLoginSuccess(ngpLogin: NgpLogin, data: OnLoginSuccess?) {
        if (data != null) {
            val account = data.account.accountFields
            // check we have listed profiles correctly.
            val profiles = account.profiles;
            // A single profile with a null guid fails the whole login with invalidProfiles, and no
            // partial result is delivered.
            for (profile in profiles) {
                if (profile.profileFields.guid == null) {
                    // a listed profile with a null guid is rejected.
                    Log.error("".decode(), "".decode() + ngpLogin)
                    callback.onResult(result = null, res = StatusConstants.invalidProfiles);
                    return
                }
            }
            // Built only after every profile has passed the guid check.
            val result = AccountRefreshData(
                ownerGuid = account.ownerGuid,
                guids = account.profiles
            )
            Log.debug("".decode(), "".decode() + result)
            Log.debug("".decode(), "".decode() + result)
            callback.onResult(result = result, res = StatusConstants.success)
        }
    }

    private fun handleLoginError(ngpLogin: NgpLogin, failure: LoginFailure?) {
        if (failure != null) {
            // StatusMapper2 turns the cause and the server message into the Status passed to the
            // callback. The log line records the cause, the typename and the mapped code name.
            val status = StatusMapper2.mapStatus(
                failure.cause,
                failure.message
            )
            Log.error(
                "".decode(), "".decode() + failure.cause.rawValue +
                        "".decode() + ngpLogin.__typename +
                        "".decode() + status.statusCode.name
            )
            callback.onResult(result = null, res = status)
        }
    }

    /**
     *  Log a login error event when the response has errors.
     */
    private fun logLoginError(response: GraphQLResponse<NgpLoginData>) {
        // Repeats the typename dispatch of handleLoginResult only to pick a status for the event.
        // The default is unexpectedResponse, a success payload gives success, and a failure with a
        // non-null loginFailure gives the StatusMapper2 mapping. For example, errors that arrive
        // alongside a success payload still log an event carrying success's code.
        if (response.hasErrors()) {
            // response has error
            val data = response.data
            val ngpLogin = data?.ngpLogin
            var status: Status = StatusConstants.unexpectedResponse;
            when (ngpLogin?.__typename) {
                LoginSuccessType.type.name -> status = StatusConstants.success
                ErrorKind.type.name -> {
                    val failure = ngpLogin.loginFailure
                    if (failure != null) status = StatusMapper2.mapStatus(failure.cause, failure.message)
                }
            }
            // The event records the code's numeric value and name, the serialized GraphQL errors
            // and the current game play session id.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        null,
                        response.errors.toString(),
                        null,
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                )
            )
        }
    }
}
