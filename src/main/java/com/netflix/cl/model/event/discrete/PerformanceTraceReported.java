/*
 * Measurement event carrying a required JSON data object and an optional session id on top of the
 * time kept by MeasurementReported; the data and system trace subclasses reuse its constructor and
 * serialization.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A trace that contains performance metrics
 */
public class PerformanceTraceReported extends MeasurementReported {

  // Data of the measurement
  private JSONObject data;
  private Long sessionId;

  public PerformanceTraceReported(
      @NonNull JSONObject data,
      Long sessionId,
      @NonNull Long time) {
    super(time);

    // Context Type
    addContextType("PerformanceTraceReported");

    this.data = data;
    this.sessionId = sessionId;
  }

  /**
   * Returns the stored reference itself, so a caller's changes to it show up in later
   * serializations.
   */
  @NonNull public JSONObject getData() {
    return data;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // data
    ExtCLUtils.addJsonToJson(json, "data", data);
    ExtCLUtils.addObjectToJson(json, "sessionId", sessionId);

    return json;
  }
}
