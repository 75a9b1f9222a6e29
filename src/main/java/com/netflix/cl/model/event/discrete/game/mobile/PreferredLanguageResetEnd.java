package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

/**
 * Logged when a reset of the preferred language ends.
 */
public class PreferredLanguageResetEnd extends ApiEnd {
  public PreferredLanguageResetEnd(String traceId, Boolean wasCached, @NonNull Long attemptNbr, String responseCode, String responseString, Long durationMs, String transactionUuid, String gameplaySessionId) {
    super(traceId, wasCached, attemptNbr, responseCode, responseString, durationMs, transactionUuid, gameplaySessionId);
    addContextType("game.mobile.PreferredLanguageResetEnd");
  }
}
