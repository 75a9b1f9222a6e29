package com.netflix.cl.model.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The outcome for one player of a player identities request; identity is null when none was found.
 */
public class PlayerIdentityResult extends Data {
  private PlayerIdentity playerIdentity;
  private PlayerStatus playerStatus;

  public PlayerIdentityResult(PlayerIdentity playerIdentity, @NonNull PlayerStatus playerStatus) {
    this.playerIdentity = playerIdentity;
    this.playerStatus = playerStatus;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "playerIdentity", playerIdentity);
    ExtCLUtils.addObjectToJson(json, "playerStatus", playerStatus);
    return json;
  }
}
