package agents;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;

public interface AgentResultListener {
    /**
     * Notifies an agent has finished executing.
     *
     * @param agent  agent that finished execution
     * @param result execution result
     */
    void onAgentResult(Agent agent, Status result);
}
