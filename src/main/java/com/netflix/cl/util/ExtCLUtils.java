package com.netflix.cl.util;

import com.netflix.cl.model.Error;
import com.netflix.cl.model.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes the fields of logged objects into their JSON. A null value leaves its key out.
 */
public final class ExtCLUtils {
  private ExtCLUtils() {
  }

  public static void addStringToJson(JSONObject json, String key, String value) {
    addObjectToJson(json, key, value);
  }

  public static void addJsonToJson(JSONObject json, String key, JSONObject value) {
    addObjectToJson(json, key, value);
  }

  public static void addStringArrayToJson(JSONObject json, String key, String[] values) {
    addObjectToJson(json, key, values);
  }

  /**
   * Logged objects are written as their JSON, enums by name and arrays element by element.
   */
  public static void addObjectToJson(JSONObject json, String key, Object value) {
    try {
      if (value != null) {
        json.put(key, toJsonValue(value));
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException(key, e);
    }
  }

  private static Object toJsonValue(Object value) throws JSONException {
    if (value instanceof JsonSerializer) {
      return ((JsonSerializer) value).toJSONObject();
    }
    if (value instanceof Enum) {
      return ((Enum<?>) value).name();
    }
    if (value instanceof Object[]) {
      JSONArray array = new JSONArray();
      for (Object element : (Object[]) value) {
        array.put(element == null ? JSONObject.NULL : toJsonValue(element));
      }
      return array;
    }
    return value;
  }

  public static Error toError(String errorType, Throwable throwable) {
    return toError(errorType, null, throwable);
  }

  /**
   * message defaults to the throwable's own message.
   */
  public static Error toError(String errorType, String message, Throwable throwable) {
    StringWriter stack = new StringWriter();
    throwable.printStackTrace(new PrintWriter(stack));
    return new Error(errorType, message != null ? message : throwable.getMessage(), stack.toString());
  }
}
