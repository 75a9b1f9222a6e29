package com.netflix.cl.model.envelope;

import androidx.annotation.NonNull;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A batch of logged events, in the order they were logged, as one request sends them.
 */
public class LoggingEnvelope implements JsonSerializer {
  private final List<JSONObject> events;

  public LoggingEnvelope(@NonNull List<JSONObject> events) {
    this.events = events;
  }

  public int getNumberOfEvents() {
    return events.size();
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    return new JSONObject().put("events", new JSONArray(events));
  }
}
