package com.netflix.cl.model.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error that a mobile ErrorOccurred event reports.
 */
public class Error extends Data {
  private String name;
  private String code;
  private Boolean fatal;
  private String stack;

  public Error(String name, String code, Boolean fatal, String stack) {
    this.name = name;
    this.code = code;
    this.fatal = fatal;
    this.stack = stack;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "name", name);
    ExtCLUtils.addStringToJson(json, "code", code);
    ExtCLUtils.addObjectToJson(json, "fatal", fatal);
    ExtCLUtils.addStringToJson(json, "stack", stack);
    return json;
  }
}
