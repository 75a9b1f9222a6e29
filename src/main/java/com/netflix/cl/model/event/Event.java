package com.netflix.cl.model.event;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of discrete events and sessions, whose JSON is built without a checked exception.
 */
public abstract class Event extends Data {
  @Override
  @NonNull
  public JSONObject toJSONObject() {
    try {
      return super.toJSONObject();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
