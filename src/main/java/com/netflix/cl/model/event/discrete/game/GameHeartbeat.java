package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Sent by client to provide an update for how long the client has been playing a game.
 */
public class GameHeartbeat extends GameplayEvent {
  private Long gamePlayDuration;

  /**
   * gamePlayDuration may be null. GameplayStop writes a value under the same key.
   */
  public GameHeartbeat(Long gamePlayDuration, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.GameHeartbeat");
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
