package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;

/**
 * Logged when a reset of the preferred language is kept to be sent later.
 */
public class PreferredLanguageResetCached extends ApiRequestCached {
  public PreferredLanguageResetCached(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.mobile.PreferredLanguageResetCached");
  }
}
