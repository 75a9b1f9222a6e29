/*
 * Sends LoggingEnvelope batches over the network on a private background thread. sendEnvelope and
 * sendEnvelopeWithProfile read the current profile GUID on the caller's thread and post
 * deliverEnvelope to the handler. deliverEnvelope turns the envelope into JSON and passes it
 * through encryptPayload, recording a non-null result in pendingIds. It then builds a request with
 * volleyHelper and submits it to the agent fetched at construction, with a FetchListener attached
 * to the request. Failures are logged, and an OutOfMemoryError is also reported as an
 * ExceptionOccurred event; the envelope is not resent.
 */
package app.offline.sync;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.AcceptInvitationSuccessAdapter;
import com.netflix.mediaclient.util.MainHandler;
import com.netflix.mediaclient.util.StringUtils;
import com.unity3d.player.UnityPlayerActivity;

import volleyagent.MslCredentialStore;

import volleyagent.VolleyRequestAgent;

import agents.AgentHolder;

import agents.AgentRegistry2;

import java.util.HashMap;
import java.util.Map;

public final class EnvelopeSender
        extends AssetSyncManager
        implements EventSender
{
    /**
     * Bound to the looper of the HandlerThread started in the constructor, so deliveries run one
     * at a time in the order they were posted.
     */
    public final Handler handler;
    public final StringDecoder helper;
    /**
     * Looked up once from the agent registry; the constructor needs the holder to be an
     * AgentRegistry2, and deliverEnvelope casts this further to VolleyRequestAgent.
     */
    public final MslCredentialStore requestService;
    /**
     * Log tags, messages and a map key, set by initStrings12 from the static block.
     */
    static String M;
    static String N;
    static String O;
    static String P;
    static String Q;
    static String R;
    static String S;
    static String T;
    static String U;
    static String V;
    static String W;
    static String X;
    static String Y;
    static String Z;
    static String a0;
    static String b0;
    /**
     * Created for each sender; the connection context itself is recorded by the static
     * logNetworkState call in the constructor.
     */
    public final NetworkContextTracker connectivityTracker;

    static {
        initStrings12(false);
    }

    public EnvelopeSender(Context context, AgentHolder agentHolder)
    {
        super(context, agentHolder);
        helper = new StringDecoder();
        connectivityTracker = new NetworkContextTracker();
        // Records the connection type in the logger context once, at construction; this class does
        // not refresh it for each envelope.
        NetworkContextTracker.logNetworkState(context);
        // A dedicated thread and looper keep serialization and the network request off the
        // caller's thread.
        HandlerThread handlerthread = new HandlerThread(S);
        handlerthread.start();
        handler = new Handler(handlerthread.getLooper());
        requestService = (MslCredentialStore)((AgentRegistry2)agentHolder).getAgent(MslCredentialStore.class);
    }

    public static void initStrings12(boolean flag) {
        if (flag) initStrings12(false);
        M = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        N = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        O = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        P = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        Q = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        R = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        S = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        T = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        U = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        V = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        W = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        X = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        Y = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        Z = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        a0 = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        b0 = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
    }

    public final void sendEnvelope(LoggingEnvelope l)
    {
        // The GUID is read at send time, so the envelope carries the profile that was active when
        // it was queued, even if the profile changes before delivery.
        String s = userAgent.getCurrentProfileGuid();
        if (Log.enabled)
            com.netflix.mediaclient.Log.debugFormat(N, M , new Object[] {
                l.getNumberOfEvents(), s
            });
        // A null map means the request carries no extra entries.
        handler.post(() -> deliverEnvelope(l, s, null));
    }

    /**
     * Runs on the handler thread. A null s is replaced by the profile GUID current at delivery,
     * and map may be null.
     */
    public final void deliverEnvelope(LoggingEnvelope loggingenvelope, String s, Map map)
    {
        Handler handler1 = MainHandler.handler;
        // Guard: calling this on the main looper throws before any work starts, keeping JSON and
        // network work off the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException(b0);
        if (Log.enabled)
            com.netflix.mediaclient.Log.debugFormat(N, R , new Object[] {
                Integer.valueOf(loggingenvelope.getNumberOfEvents()), Boolean.valueOf(Looper.myLooper() == Looper.getMainLooper() ^ true)
            });
        Throwable failure;
        String tag;
        String message;
        try {
            String s1 = loggingenvelope.toJSONObject().toString();
            if (Log.enabled) {
                Log.verbose(N, T);
                Log.verboseChunked(N, s1);
            }
            // If encryptPayload returns null, nothing is added to pendingIds, but the request is
            // still built with that null value.
            String s2 = encryptPayload(s1);
            if (s2 != null)
                pendingIds.add(s2);
            com.netflix.mediaclient.Log.debug(N, O);
            FetchListener a1 = new FetchListener(this, s1);
            Log.debug(N, P);
            if (s == null) {
                Log.debug(N, Z);
                s = userAgent.getCurrentProfileGuid();
            }
            // Both the transformed payload s2 and the raw JSON s1 go into the request, and the
            // listener also holds s1.
            NetflixDataRequest request = volleyHelper.createRequest(context, s, s2, s1, map, a1);
            ((VolleyRequestAgent)requestService).submitRequest(request);
            Log.debug(N, X);
            // Returning here on success skips the shared error log at the end.
            return;
        } catch (OutOfMemoryError outofmemoryerror) {
            // On OutOfMemoryError the envelope is dropped, the error is logged, and System.gc asks
            // the runtime to reclaim memory before a smaller ExceptionOccurred event is built.
            Log.errorWithThrowable(N, V , outofmemoryerror);
            int state = AcceptInvitationSuccessAdapter.state;
            System.gc();
            try {
                com.netflix.cl.model.Error error = ExtCLUtils.toError(Y , null, outofmemoryerror);
                if (error != null)
                    Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, error.toJSONObject().toString()));
                return;
            } catch (Throwable t) {
                // If reporting the memory error also fails, that second failure is logged with its
                // own tag and message.
                failure = t;
                tag = a0;
                message = W;
            }
        } catch (Throwable t) {
            // Any other failure, from serialization to submitting, is logged once, and the
            // envelope is not retried.
            failure = t;
            tag = N;
            message = U;
        }
        Log.errorWithThrowable(tag, message, failure);
    }

    /**
     * Like sendEnvelope, but a non-empty s is sent as the single map entry under key Q; a null or
     * empty s sends no map.
     */
    public final void sendEnvelopeWithProfile(LoggingEnvelope loggingenvelope, String s)
    {
        String s1;
        HashMap hashmap;
        s1 = userAgent.getCurrentProfileGuid();
        if (Log.enabled)
            Log.debugFormat(N, M , new Object[] {
                loggingenvelope.getNumberOfEvents(), s1
            });
        if (!StringUtils.isEmpty(s)) {
            hashmap = new HashMap();
            hashmap.put(Q , s);
        } else {
            hashmap = null;
        }
        handler.post(() -> deliverEnvelope(loggingenvelope, s1, hashmap));
    }
}
