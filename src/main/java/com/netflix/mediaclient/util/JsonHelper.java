package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/**
 * The SDK's shared Gson, as JsonUtils holds it.
 */
public final class JsonHelper {
  public static final Gson gson = JsonUtils.gson;

  private JsonHelper() {
  }
}
