package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A debug event
 */
public class DebugEvent extends DiscreteEvent {

  private JSONObject data;
  private Map<String, Object> additionalProperties = new HashMap<>();

  public DebugEvent(JSONObject data) {
    // Context Type
    addContextType("DebugEvent");

    this.data = data;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    // This method declares no checked exception, so the whole body is wrapped and any failure is
    // rethrown unchanged.
    try {
      JSONObject json = super.toJSONObject();

      JSONObject debugJson = new JSONObject();

      // data
      if (data != null) {
        // A null data leaves the "data" key out entirely.
        debugJson.put("data", data);
      }

      // Any additional properties
      for (Map.Entry<String, Object> entrySet : additionalProperties.entrySet()) {
        ExtCLUtils.addObjectToJson(debugJson, entrySet.getKey(), entrySet.getValue());
      }

      // Treat as a string to bypass any recursive filtration
      json.put("debug", debugJson.toString());

      return json;
    }
    catch (Throwable t) {
      // A JSONException escapes as-is, without a wrapper.
      throw sneakyThrow(t);
    }
  }

  // Rethrows the given throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
