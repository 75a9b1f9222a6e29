package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The offset of the device's time zone from UTC, in milliseconds.
 */
public class TimeZone extends CLContext implements Exclusive {
  private Long offset;

  public TimeZone(@NonNull Long offset) {
    addContextType("TimeZone");
    this.offset = offset;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "offset", offset);
    return json;
  }
}
