package com.netflix.cl.model.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player that a player identities request found.
 */
public class PlayerIdentity extends Data {
  private String playerId;

  public PlayerIdentity(String playerId) {
    this.playerId = playerId;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "playerId", playerId);
    return json;
  }
}
