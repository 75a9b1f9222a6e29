/*
 * Builds one GameSession from the given dependencies at construction and exposes it through a
 * final field, so the session stays fixed for the holder's lifetime.
 */
package app.controller;

import agents.AgentHolder;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * Data Holder, who keeps the GameSession instance.
 */
public final class GameSessionHolder {

    public final GameSession session;

    public GameSessionHolder(AgentHolder agentHolder,
                             PlatformClientContext context,
                             AppContextProvider gameSessionStore,
                             SessionIdManager sessionInfo,
                             AppContextHolder eventLogger){
        this.session = new GameSession(agentHolder,context,gameSessionStore,sessionInfo,eventLogger);
    }
}
