package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anything that the logger writes into an event as a JSON object.
 */
public interface JsonSerializer {
  JSONObject toJSONObject() throws JSONException;
}
