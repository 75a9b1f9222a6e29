package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/**
 * Logged when the game requests the player's access.
 */
public class RequestPlayerAccess extends ApiStart {
  public RequestPlayerAccess(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.mobile.RequestPlayerAccess");
  }
}
