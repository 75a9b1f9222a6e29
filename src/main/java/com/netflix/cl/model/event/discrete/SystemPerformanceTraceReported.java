/*
 * System-level performance trace that adds no fields of its own; it only registers its context
 * type after PerformanceTraceReported's, and its toJSONObject returns the parent's output
 * unchanged.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * System performance trace reported
 */
public class SystemPerformanceTraceReported extends PerformanceTraceReported {

  public SystemPerformanceTraceReported(
      @NonNull JSONObject data,
      Long sessionId,
      @NonNull Long time) {
    super(data, sessionId, time);

    // Context Type
    addContextType("SystemPerformanceTraceReported");
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    return super.toJSONObject();
  }
}
