package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/**
 * Logged when the SDK's screens are asked for.
 */
public class NetflixUi extends ApiStart {
  public NetflixUi(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.mobile.NetflixUi");
  }
}
