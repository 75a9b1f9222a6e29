package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when signing in failed.
 */
public class SignedInFailedWithErrors extends DiscreteEvent {
  private ErrorDetails errorDetails;
  private AuthType authType;

  public SignedInFailedWithErrors(@NonNull ErrorDetails errorDetails, @NonNull AuthType authType) {
    addContextType("game.mobile.SignedInFailedWithErrors");
    this.errorDetails = errorDetails;
    this.authType = authType;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
    ExtCLUtils.addObjectToJson(json, "authType", authType);
    return json;
  }
}
