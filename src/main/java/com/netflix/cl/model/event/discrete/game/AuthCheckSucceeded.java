/*
 * Successful counterpart of AuthCheckFailed, with the same shape. It is a DiscreteEvent whose JSON
 * adds just the gameplaySessionId key, kept in its own field rather than through GameplayEvent.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when an authorization check has succeeded.
 */
public class AuthCheckSucceeded extends DiscreteEvent {
  private String gameplaySessionId;

  public AuthCheckSucceeded(String gameplaySessionId) {
    addContextType("game.AuthCheckSucceeded");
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
