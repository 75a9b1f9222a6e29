package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when the player has signed in.
 */
public class SignInSucceeded extends DiscreteEvent {
  private AuthType authType;

  public SignInSucceeded(@NonNull AuthType authType) {
    addContextType("game.mobile.SignInSucceeded");
    this.authType = authType;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "authType", authType);
    return json;
  }
}
