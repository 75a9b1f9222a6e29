package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.Error;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when an error of the mobile SDK has occurred.
 */
public class ErrorOccurred extends DiscreteEvent {
  private ErrorType errorType;
  private Error error;

  public ErrorOccurred(@NonNull ErrorType errorType, @NonNull Error error) {
    addContextType("game.mobile.ErrorOccurred");
    this.errorType = errorType;
    this.error = error;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "errorType", errorType);
    ExtCLUtils.addObjectToJson(json, "error", error);
    return json;
  }
}
