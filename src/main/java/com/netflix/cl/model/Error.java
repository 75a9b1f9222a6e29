package com.netflix.cl.model;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A caught or uncaught exception, as ExtCLUtils.toError builds it.
 */
public class Error extends Data {
  private String errorType;
  private String message;
  private String stack;

  public Error(String errorType, String message, String stack) {
    this.errorType = errorType;
    this.message = message;
    this.stack = stack;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "errorType", errorType);
    ExtCLUtils.addStringToJson(json, "message", message);
    ExtCLUtils.addStringToJson(json, "stack", stack);
    return json;
  }

  @Override
  @NonNull
  public String toString() {
    return errorType + ": " + message;
  }
}
