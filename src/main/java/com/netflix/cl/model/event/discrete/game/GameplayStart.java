/*
 * Gameplay start marker. It only adds its context type and serializes nothing beyond the session
 * id from GameplayEvent.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Logged when gameplay starts.
 */
public class GameplayStart extends GameplayEvent {
  public GameplayStart(String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.GameplayStart");
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
