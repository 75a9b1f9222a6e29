/*
 * A UserWorkflow whose run does no work of its own: it logs and at once reports the workflow done.
 * The listener field must therefore be set to an AccountAgent before run is called.
 */
package account.refresh;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.AccountAgent;

import agents.AgentHolder;

/**
 * Workflow step that notifies its listener as soon as it runs.
 */
public final class ProfileRefreshWorkflow extends UserWorkflow {

    public ProfileRefreshWorkflow(AgentHolder serviceContext) {
        super(serviceContext);
        Log.debug(tag, detail);
    }

    @Override
    public final void run() {
        Log.debug(tag, message);
        AccountAgent uAgent = (AccountAgent) listener;
        // Completion is signalled synchronously, before run returns.
        uAgent.onWorkflowDone();

    }

    static String message;
    static String tag;
    static String detail;

    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        message = StringDecoder.decrypt("");
        tag = StringDecoder.decrypt("");
        detail = StringDecoder.decrypt("");
    }
}
