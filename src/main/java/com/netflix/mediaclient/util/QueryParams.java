package com.netflix.mediaclient.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The query parameters of a request.
 */
public class QueryParams extends HashMap<String, String> {
  public Map<String, String> getParamMap() {
    return this;
  }
}
