package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.FetchPlayerAutoGenHandlesEndBase;

/**
 * Logged when the player's generated handles are fetched.
 */
public class FetchPlayerAutoGenHandlesEnd extends FetchPlayerAutoGenHandlesEndBase {
  public FetchPlayerAutoGenHandlesEnd(String[] handlesFetched, Boolean prefetch, String traceId, Boolean wasCached, @NonNull Long attemptNbr, String responseCode, String responseString, Long durationMs, String transactionUuid, String gameplaySessionId) {
    super(handlesFetched, prefetch, traceId, wasCached, attemptNbr, responseCode, responseString, durationMs, transactionUuid, gameplaySessionId);
    addContextType("game.mobile.FetchPlayerAutoGenHandlesEnd");
  }
}
