/*
 * Gameplay stop event that adds the play duration to the session JSON, with GameplayEvent
 * supplying the session id.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when a game has been stopped.
 */
public class GameplayStop extends GameplayEvent {
  private Long gamePlayDuration;

  /**
   * The duration is a nullable Long, and no unit is stated in this code.
   */
  public GameplayStop(Long gamePlayDuration, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.GameplayStop");
    this.gamePlayDuration = gamePlayDuration;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "gamePlayDuration", this.gamePlayDuration);
    return json;
  }
}
