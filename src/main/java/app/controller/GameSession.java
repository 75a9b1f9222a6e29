/*
 * Turns an access-check result into stored state, analytics events and UI flows.
 * handleAccessCheckResult saves the session id and the optional duration through the two context
 * holders and passes the access token to the UserAgent. It then takes one of three paths: a result
 * error maps to a game-limit status and starts the limit-exceeded flow; otherwise a failure maps
 * through StatusMapper and leads to logout, the profile gate or an error screen; otherwise success
 * is logged. Flow-handler calls run in coroutines started by runWithContinuation, so the method
 * returns before they finish. The static preference keys are filled by decode when the class
 * loads, before any instance exists.
 */
package app.controller;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed;
import com.netflix.cl.model.event.discrete.game.AuthCheckSucceeded;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import agents.AgentHolder;
import agents.AgentRegistry2;
import app.login.StatusMapper;
import checkaccess.CheckAccessError;
import checkaccess.CheckAccessFailure;
import checkaccess.CheckAccessResult;
import platform.activity.ErrorStatus;

import java.util.function.Function;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The GameSessions manager.
 *
 */
public final class GameSession {

    public final AppContextHolder eventLogger;

    static String errorCodeAKey;

    static String profileKey;

    /**
     * Built on the first decode call and shared by every later call. It is public and mutable, so
     * replacing it changes every later decode result.
     */
    public static char[] decodeData;

    static String errorCodeBKey;

    static String durationKey;

    static String errorCodeCKey;

    static String sessionIdKey;

    public boolean profileActivated;

    public final AppContextProvider gameStore;

    public final Context appContext;

    public final UserAgent userAgent;

    public final SessionIdManager sessionInfo;

    public final PlatformClientContext platformContext;

    public GameSession(AgentHolder agentHolder,
                                PlatformClientContext platformClient,
                                AppContextProvider gameSessionStore,
                                SessionIdManager sessionInfo,
                                AppContextHolder eventLogger){
        this.platformContext = platformClient;
        this.appContext = platformClient.getContext();

        // Casts the holder, so construction throws ClassCastException unless agentHolder is an
        // AgentRegistry2.
        this.userAgent = ((AgentRegistry2) agentHolder).getAgent(UserAgent.class);

        this.gameStore = gameSessionStore;
        // profileKey is already set here because the static initializer runs before any
        // constructor.
        this.profileActivated = LocalePreferences.getBoolean(this.appContext,profileKey);

        this.sessionInfo = sessionInfo;
        this.eventLogger = eventLogger;
    }

    static {
        initStrings(false);
    }

    /**
     * Assigns every key from decode. With true, the same assignments run twice and end in the same
     * values.
     */
    public static void initStrings(boolean paramBoolean) {
        if (paramBoolean) initStrings(false);
        durationKey = decode("");
        profileKey = decode("");
        errorCodeAKey = decode("");
        errorCodeBKey = decode("");
        errorCodeCKey = decode("");
        sessionIdKey = decode("");
    }

    public final void handleAccessCheckResult(CheckAccessResult result) {

        String sessionId = result.sessionId;
        // The session id is stored before the error checks, so it is kept whatever the outcome.
        LocalePreferences.putString(((AppContextHolder) eventLogger).context, sessionIdKey, sessionId);

        Double duration = result.duration;
        // duration is optional. When present, its fraction is dropped, e.g. 12.9 is stored as 12.
        if (duration != null) {
            LocalePreferences.putLong(((AppContextProvider) gameStore).context, durationKey, duration.longValue());
        }

        String token = result.accessToken;
        // The token is passed on for every result, including error and failure results.
        userAgent.onGamerAccessTokenRenewed(token);

        CheckAccessError authInternalError = result.error;
        // error is checked before failure, so a result carrying both takes only the error path and
        // its failure is ignored.
        if (authInternalError != null) {

            final String activityKey = authInternalError.getKey();
            final String message = authInternalError.getMessage();
            // This is the default when the key is null or matches none of the three codes. A key
            // with the right hash code but different text still falls back here.
            StatusCode code = StatusCode.GAME_LIMIT_EXCEEDED;
            if (activityKey != null) {
                // a key only matches when its hash code matches too
                int hashCode = activityKey.hashCode();
                if (hashCode == 1848062377 && activityKey.equals(errorCodeAKey)) {
                    code = StatusCode.GAME_LIMIT_CODE_A;
                } else if (hashCode == 1588512856 && activityKey.equals(errorCodeBKey)) {
                    code = StatusCode.GAME_LIMIT_CODE_B;
                } else if (hashCode == 913627777 && activityKey.equals(errorCodeCKey)) {
                    code = StatusCode.GAME_LIMIT_CODE_C;
                }
            }

            ErrorStatus a = new ErrorStatus(code);

            final Status status = a;

            // A non-null server message replaces the status message and marks the status failed;
            // otherwise the message stays as constructed.
            if (message != null) {
                a.message = message;
                a.failed = true;
            }
            // Launched asynchronously, so the event logging below can run before the flow
            // completes.
            runWithContinuation((Function<Continuation, Object>) c -> platformContext.getFlowHandler().completeOnGameLimitExceededFlow(status,c));

            String sessionIdString = sessionInfo.getSessionId();
            ErrorDetails errorDetails = new ErrorDetails(a.message, a.statusCode.toString(), true, null, null);
            Logger.INSTANCE.logEvent(new AuthCheckFailed(sessionIdString));
            Logger.INSTANCE.logEvent(new ErrorOccurred(null, ErrorType.identity, errorDetails, sessionIdString));
        } else {
            CheckAccessFailure authServerException = result.failure;
            if (authServerException != null) {

                // Maps the failure's code and message to an ErrorStatus; its statusCode selects
                // the action in the switch below.
                ErrorStatus a = StatusMapper.statusFromKey(authServerException.getCode(), result.failure.getMessage());

                final Status status = a;

                Logger l1 = Logger.INSTANCE;

                l1.logEvent(new AuthCheckFailed(sessionInfo.getSessionId()));

                final String sessionId2 = sessionInfo.getSessionId();
                final ErrorDetails errorDetails2 =
                        new ErrorDetails(a.message, a.statusCode.toString(), true, null, null);

                Logger logger2 = Logger.INSTANCE;

                logger2.logEvent(new AuthCheckFailed(sessionId2));
                logger2.logEvent(new ErrorOccurred(null, ErrorType.identity, errorDetails2, sessionId2));

                // these errors we want to take action on
                switch (a.statusCode.ordinal()) {
                    // Cases use the enum ordinal, so inserting or reordering StatusCode constants
                    // changes which statuses reach each branch. Any unlisted ordinal opens the
                    // error activity for the status.
                    case 96:
                    case 97:
                        userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.CHECK_ACCESS_FAILED, null);
                        break;
                    case 101:
                        ProfileGateReason neu = ProfileGateReason.checkAccessProfileReselectionRequired;
                        runWithContinuation((Function<Continuation, Object>) c -> platformContext.getFlowHandler().completeShowProfileGateFlow(neu,c));
                        break;
                    default:
                        runWithContinuation((Function<Continuation, Object>) c -> platformContext.getFlowHandler().completeErrorActivityForStatusFlow(status,c));
                        break;
                }
            } else {
                // success
                Logger l = Logger.INSTANCE;
                String id = sessionInfo.getSessionId();
                // Only the path with neither error nor failure logs AuthCheckSucceeded.
                l.logEvent(new AuthCheckSucceeded(id));
            }
        }
    }

    /**
     * Starts a coroutine in GlobalScope on the Default dispatcher with default start. The function
     * receives the coroutine's Continuation so it can call a suspending method. The caller neither
     * waits for it nor gets its result.
     */
    public static void runWithContinuation(Function function) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (coroutineScopeRef, continuation) -> invokeFunction(function, coroutineScopeRef, continuation));
    }

    /**
     * Bridges the launch lambda to the Function; the CoroutineScope argument is not used.
     */
    private static Object invokeFunction(Function function, CoroutineScope coroutineScopeRef, Continuation continuation) {
        return function.apply(continuation);
    }

    /**
     * Builds the table once, on the first call. It then returns a string of the same length in
     * which each char is the input char XORed with the table entry at the same index.
     */
    public static String decode(String str) {
        int i = 0;
        if (decodeData == null) {
            // The table has Short.MAX_VALUE entries, 32767, so a longer input makes indexing throw
            // ArrayIndexOutOfBoundsException.
            decodeData = new char[Short.MAX_VALUE];
            // the parameters
            int a = 3;
            int b = 34;
            int c = 63;

            for (int j = 0; j < Short.MAX_VALUE; j++) {
                // Each entry depends on the previous one and on its index. The sum is non-negative
                // and reduced modulo 63, so every entry lies in 0..62 and fits in a char.
                a = (a + (a ^ j) + b) % c;
                decodeData[j] = (char) a;
            }
        }
        char[] output = new char[str.length()];
        for (char ch : str.toCharArray()) {
            // output starts zero-filled, so += simply sets the XOR result.
            output[i] +=
                    (char) (ch ^ decodeData[i]);
            i++;
        }
        return new String(output);
    }
}
