package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when an exception was caught or the app crashed; error holds the exception's JSON or message.
 */
public class ExceptionOccurred extends DiscreteEvent {
  private Boolean fatal;
  private String error;

  public ExceptionOccurred(Boolean fatal, String error) {
    addContextType("ExceptionOccurred");
    this.fatal = fatal;
    this.error = error;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "fatal", fatal);
    ExtCLUtils.addStringToJson(json, "error", error);
    return json;
  }
}
