/*
 * Records a move from one application state to another. It extends DiscreteEvent directly rather
 * than GameplayEvent, so it stores and serializes its own gameplaySessionId next to the new and
 * previous states.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when the application state has changed.
 */
public class AppStateChanged extends DiscreteEvent {
  private String gameplaySessionId;
  private AppStateType newState;
  private AppStateType previousState;

  public AppStateChanged(String gameplaySessionId, @NonNull AppStateType newState, @NonNull AppStateType previousState) {
    addContextType("game.AppStateChanged");
    this.gameplaySessionId = gameplaySessionId;
    this.newState = newState;
    this.previousState = previousState;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "gameplaySessionId", this.gameplaySessionId);
    ExtCLUtils.addObjectToJson(json, "newState", this.newState);
    ExtCLUtils.addObjectToJson(json, "previousState", this.previousState);
    return json;
  }
}
