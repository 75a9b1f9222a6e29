package com.netflix.cl.model.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stat that a stats event names.
 */
public class StatItem extends Data {
  private String name;
  private String uniqueKey;
  private String value;

  public StatItem(@NonNull String name, String uniqueKey, String value) {
    this.name = name;
    this.uniqueKey = uniqueKey;
    this.value = value;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "name", name);
    ExtCLUtils.addStringToJson(json, "uniqueKey", uniqueKey);
    ExtCLUtils.addStringToJson(json, "value", value);
    return json;
  }
}
