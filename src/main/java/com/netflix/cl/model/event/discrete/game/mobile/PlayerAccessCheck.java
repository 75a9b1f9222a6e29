package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/**
 * Logged when the player's access is checked.
 */
public class PlayerAccessCheck extends ApiStart {
  public PlayerAccessCheck(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.mobile.PlayerAccessCheck");
  }
}
