package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A measurement taken at the given time.
 */
public abstract class MeasurementReported extends DiscreteEvent {
  private Long time;

  public MeasurementReported(@NonNull Long time) {
    this.time = time;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "time", time);
    return json;
  }
}
