/*
 * Base for account workflow steps: keeps the service context from which the account agent is
 * fetched, and a listener that subclasses notify when run finishes.
 */
package account.refresh;

import com.netflix.mediaclient.service.user.AccountAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.StringUtils;

import agents.AgentHolder;
import agents.AgentManager;

public abstract class UserWorkflow {

    /** Service context holding the UserAgent. */
    public final AgentHolder serviceContext;
    /** Handler for progression of this workflow run. */
    public AccountListener listener;

    public UserWorkflow(AgentHolder serviceContext) {
        this.serviceContext = serviceContext;

        // The result is discarded, but construction throws if getAccount() returns null or
        // serviceContext is not an AgentManager.
        StringUtils.isEmpty(getUserAgent().getAccount().getId());
    }

    /**
     * Execute this step.
     */
    public abstract void run();

    public final AccountAgent getUserAgent() {
        AgentHolder agentHolder = this.serviceContext;
        return (AccountAgent) ((AgentManager) agentHolder).getAgent(UserAgent.class);
    }

}
