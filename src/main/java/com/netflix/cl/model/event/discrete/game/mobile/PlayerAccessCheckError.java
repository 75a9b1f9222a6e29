package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

/**
 * Logged when the check of the player's access fails.
 */
public class PlayerAccessCheckError extends ApiError {
  public PlayerAccessCheckError(@NonNull Long attemptNbr, Long durationMs, String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, String gameplaySessionId) {
    super(attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
    addContextType("game.mobile.PlayerAccessCheckError");
  }
}
