package com.netflix.cl.model;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of an error: message, code, whether it was fatal, stack and extra details. All may be null.
 */
public class ErrorDetails extends Data {
  private String message;
  private String code;
  private Boolean fatal;
  private String stack;
  private String[] details;

  public ErrorDetails(String message, String code, Boolean fatal, String stack, String[] details) {
    this.message = message;
    this.code = code;
    this.fatal = fatal;
    this.stack = stack;
    this.details = details;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "message", message);
    ExtCLUtils.addStringToJson(json, "code", code);
    ExtCLUtils.addObjectToJson(json, "fatal", fatal);
    ExtCLUtils.addStringToJson(json, "stack", stack);
    ExtCLUtils.addStringArrayToJson(json, "details", details);
    return json;
  }
}
