/*
 * Root of the gameplay session events in this package. Subclasses pass their session id up here,
 * and their toJSONObject overrides start by calling this one, which adds gameplaySessionId to the
 * JSON built by DiscreteEvent.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Base class for gameplay session events.
 */
public abstract class GameplayEvent extends DiscreteEvent {
  private String gameplaySessionId;

  public GameplayEvent(String gameplaySessionId) {
    addContextType("game.GameplayEvent");
    this.gameplaySessionId = gameplaySessionId;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "gameplaySessionId", this.gameplaySessionId);
    return json;
  }
}
