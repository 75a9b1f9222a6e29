/*
 * Turns the outcome of one game access check into an AccessDecision and resumes the suspended
 * caller with it. An error callback picks between offline and error states depending on whether
 * the status is a network error. On the success path, a status code comes from the response; an
 * error entry can replace it, and failure details can then replace it again. That code is mapped
 * to a state, and the current profile's activation and the discovery configuration can override
 * the result. Each callback ends by resuming the continuation, so only one of them should run per
 * check.
 */
package app.access

import app.controller.AccessCheckListener
import app.login.StatusMapper
import checkaccess.CheckAccessResult as CheckResponse
import app.session2.DiscoveryTarget
import app.session2.GameSyncManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.ConfigHolder
import com.netflix.mediaclient.util.ErrorClassifier
import com.unity3d.player.UnityPlayerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import platform.activity.ErrorStatus

class AccessStatusCallback(
    private val owner: AccessCheck,
    private val profileId: String,
    private val continuation: Continuation<AccessDecision>,
) : AccessCheckListener {

    override fun onCheckGameAccessError(status: Status) {
        val state = if (ErrorClassifier.isNetworkError(status.getStatusCode())) {
            AccessState.TRY_OFFLINE_ON_NETWORK_ERROR
        } else {
            AccessState.SHOW_ERROR
        }
        Log.debug(
            UnityPlayerActivity.adjustValue("0016322E000D0E0B172D18080205200406171D033A0E1C0A01091D19"),
            UnityPlayerActivity.adjustValue("0D180802052F0015330D1308121D5B470A1C291100042D090206192F130E041D1222170001024D") +
                status.getStatusCode() + UnityPlayerActivity.adjustValue("4E1E08191A321304060B4A4D") + state
        )
        // profileId goes into the decision's message field, because it is the third positional
        // argument.
        continuation.resume(AccessDecision(state, status, profileId))
    }

    override fun onCheckGameAccessSuccess(response: CheckResponse?) {
        // A null response or a missing status both start the code at NO_STATUS.
        var code: StatusCode = response?.status?.getStatusCode() ?: StatusCode.NO_STATUS

        val error = response?.error
        // A non-null error replaces the code with the one mapped from its key and message; a null
        // key is passed as an empty string.
        if (error != null) {
            code = StatusMapper.statusFromKey(error.key.orEmpty(), error.message).statusCode
        }

        val details = response?.failure
        // Failure details are applied last, so they override both earlier sources. Three specific
        // reason strings select distinct denied codes, and any other reason, including null, gives
        // plain ACCESS_DENIED.
        if (details != null) {
            val reason = details.code
            val detailMessage = details.message
            val errorStatus = when (reason) {
                UnityPlayerActivity.adjustValue("203F3232222E33362D2F262C282220252937") ->
                    ErrorStatus(StatusCode.ACCESS_DENIED_PRIMARY)
                UnityPlayerActivity.adjustValue("3A3F2624203238202A2D3528252B25") ->
                    ErrorStatus(StatusCode.ACCESS_DENIED_SECONDARY)
                UnityPlayerActivity.adjustValue("213E2128202438363E21243E3E2B392420372A3529") ->
                    ErrorStatus(StatusCode.ACCESS_DENIED_TERTIARY)
                else -> ErrorStatus(StatusCode.ACCESS_DENIED)
            }
            // Only statusCode is read from errorStatus afterwards, so the message and failed flag
            // set here never reach the decision.
            if (detailMessage != null) {
                errorStatus.message = detailMessage
                errorStatus.failed = true
            }
            code = errorStatus.statusCode
        }

        // Status codes are matched by their enum ordinal.
        val state = when (code.ordinal) {
            // Any ordinal not listed here maps to SHOW_ERROR.
            96, 97 -> AccessState.SHOW_LOGIN
            101 -> AccessState.SHOW_PROFILE_GATE
            149 -> AccessState.PLAYER_ACCESS_OK
            else -> AccessState.SHOW_ERROR
        }

        val agent = owner.userAgent as AccountAgent
        // An inactive current profile always yields SHOW_PROFILE_GATE and discards the state
        // computed above. The casts here and below throw if the owner holds a different agent or
        // config type.
        val decision = if (!agent.isCurrentProfileActivated()) {
            AccessDecision(
                AccessState.SHOW_PROFILE_GATE, ErrorStatus(code), profileId, agent.userAccountManager.getProfileGateReason()
            )
        } else {
            val configHolder = owner.configHolder as ConfigHolder
            // When discovery is enabled, a HOME or PROFILE_GATE target selects one of the skip
            // states, which also ignore the computed state and carry the account's gate reason.
            if (!configHolder.discoveryDisabled &&
                (configHolder.configProvider as GameSyncManager).discoveryTarget() == DiscoveryTarget.HOME
            ) {
                AccessDecision(
                    AccessState.SKIP_PROFILE_GATE_SHOW_HOME, ErrorStatus(code), profileId, agent.userAccountManager.getProfileGateReason()
                )
            } else if (!configHolder.discoveryDisabled &&
                (configHolder.configProvider as GameSyncManager).discoveryTarget() == DiscoveryTarget.PROFILE_GATE
            ) {
                AccessDecision(
                    AccessState.SKIP_PROFILE_GATE_SHOW_HOME_PRE_PLAY, ErrorStatus(code), profileId,
                    agent.userAccountManager.getProfileGateReason()
                )
            } else {
                // Only this branch uses the state derived from the status code, and it leaves the
                // gate reason null.
                AccessDecision(state, ErrorStatus(code), profileId)
            }
        }

        Log.debug(
            UnityPlayerActivity.adjustValue("0016322E000D0E0B172D18080205200406171D033A0E1C0A01091D19"),
            UnityPlayerActivity.adjustValue("0D180802052F0015330D1308121D5B47") + decision
        )
        continuation.resume(decision)
    }
}
