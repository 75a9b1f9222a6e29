/*
 * Wraps a Status that must be non-null, rejected through Preconditions otherwise. The agent's name
 * is read only when an agent is given, and the agent is not kept.
 */
package agents;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.Preconditions;

/**
 * Holds the status reported for an agent.
 */
public final class AgentStatus
{
    public final Status status;

    public AgentStatus(Status status, Agent agent) {
        // tag serves as the message of the null-check failure.
        Preconditions.checkNotNull(status, tag);
        this.status = status;
        if (agent != null) {
            agent.getAgentName();
        }
    }

    static String tag;


    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        tag = StatusLambda.decrypt("");
    }
}
