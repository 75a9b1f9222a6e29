/*
 * Performance trace event that adds an optional user action id to the data, session id and time
 * handled by PerformanceTraceReported; its JSON is the parent's object with userActionId appended.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Data performance trace reported
 */
public class DataPerformanceTraceReported extends PerformanceTraceReported {

  private String userActionId;

  public DataPerformanceTraceReported(
      String userActionId,
      @NonNull JSONObject data,
      Long sessionId,
      @NonNull Long time) {
    // The parent runs first, so its addContextType calls happen before this class's.
    super(data, sessionId, time);

    // Context Type
    addContextType("DataPerformanceTraceReported");

    this.userActionId = userActionId;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // userActionId
    ExtCLUtils.addStringToJson(json, "userActionId", userActionId);

    return json;
  }
}
