package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/**
 * Logged when the preferred language is reset.
 */
public class PreferredLanguageReset extends ApiStart {
  public PreferredLanguageReset(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.mobile.PreferredLanguageReset");
  }
}
