/*
 * Logs the answer to a player identity request. The service status and an array of per-player
 * results are added to the gameplay session JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.PlayerIdentityResult;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged in response to receiving the player identities requested.
 */
public class GetPlayerIdentitiesResponse extends GameplayEvent {
  private PlayerIdentityServiceStatus serviceStatus;
  private PlayerIdentityResult[] playerStatuses;

  public GetPlayerIdentitiesResponse(@NonNull PlayerIdentityServiceStatus serviceStatus, @NonNull PlayerIdentityResult[] playerStatuses, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.GetPlayerIdentitiesResponse");
    this.serviceStatus = serviceStatus;
    this.playerStatuses = playerStatuses;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "serviceStatus", this.serviceStatus);
    // The result array goes through addObjectToJson rather than addStringArrayToJson, which the
    // string arrays in this package use, because its elements are PlayerIdentityResult objects.
    ExtCLUtils.addObjectToJson(json, "playerStatuses", this.playerStatuses);
    return json;
  }
}
