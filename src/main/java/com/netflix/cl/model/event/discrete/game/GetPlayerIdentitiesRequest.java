/*
 * Logs a request for player identities. The required array is stored by reference, not copied, and
 * is written under playerIdentities next to the session id. Caller changes made after construction
 * therefore appear in the serialized event.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when the game requests the player identities for a set of player ID's.
 */
public class GetPlayerIdentitiesRequest extends GameplayEvent {
  private String[] playerIdentities;

  public GetPlayerIdentitiesRequest(@NonNull String[] playerIdentities, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.GetPlayerIdentitiesRequest");
    this.playerIdentities = playerIdentities;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringArrayToJson(json, "playerIdentities", this.playerIdentities);
    return json;
  }
}
