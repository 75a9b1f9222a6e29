package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen's size in pixels.
 */
public class ScreenResolution extends CLContext implements Exclusive {
  private Integer width;
  private Integer height;

  public ScreenResolution(@NonNull Integer width, @NonNull Integer height) {
    addContextType("ScreenResolution");
    this.width = width;
    this.height = height;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "width", width);
    ExtCLUtils.addObjectToJson(json, "height", height);
    return json;
  }
}
