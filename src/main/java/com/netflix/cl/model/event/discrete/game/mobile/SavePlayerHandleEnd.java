package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.SavePlayerHandleEndBase;

/**
 * Logged when the player's handle is saved.
 */
public class SavePlayerHandleEnd extends SavePlayerHandleEndBase {
  public SavePlayerHandleEnd(@NonNull String handle, String[] autoGenHandlesServed, String traceId, Boolean wasCached, @NonNull Long attemptNbr, String responseCode, String responseString, Long durationMs, String transactionUuid, String gameplaySessionId) {
    super(handle, autoGenHandlesServed, traceId, wasCached, attemptNbr, responseCode, responseString, durationMs, transactionUuid, gameplaySessionId);
    addContextType("game.mobile.SavePlayerHandleEnd");
  }
}
