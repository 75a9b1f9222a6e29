package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Android API level.
 */
public class OsVersion extends CLContext implements Exclusive {
  private String version;

  public OsVersion(@NonNull String version) {
    addContextType("OsVersion");
    this.version = version;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "version", version);
    return json;
  }
}
