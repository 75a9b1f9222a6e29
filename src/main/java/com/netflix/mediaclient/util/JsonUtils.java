package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/**
 * The SDK's shared Gson.
 */
public final class JsonUtils {
  public static final Gson gson = new Gson();
  public static final Gson serializer = gson;

  private JsonUtils() {
  }
}
