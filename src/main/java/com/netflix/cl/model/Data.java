package com.netflix.cl.model;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every logged object. Each class in a hierarchy adds its own context type after its
 * parent's; the list is written under "type", so its last entry names the concrete class.
 */
public abstract class Data implements JsonSerializer {
  private final List<String> contextTypes = new ArrayList<>();

  protected void addContextType(String contextType) {
    contextTypes.add(contextType);
  }

  protected static void addStringToJson(JSONObject json, String key, String value) {
    ExtCLUtils.addStringToJson(json, key, value);
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = new JSONObject();
    if (!contextTypes.isEmpty()) {
      json.put("type", new JSONArray(contextTypes));
    }
    return json;
  }
}
