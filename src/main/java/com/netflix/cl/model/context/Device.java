package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device model.
 */
public class Device extends CLContext implements Exclusive {
  private String model;

  public Device(@NonNull String model) {
    addContextType("Device");
    this.model = model;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "model", model);
    return json;
  }
}
