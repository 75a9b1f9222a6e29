package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A discrete event that carries tracking info; trackingInfo may be null.
 */
public abstract class DiscreteEventTracked extends DiscreteEvent {
  private TrackingInfo trackingInfo;

  public DiscreteEventTracked(TrackingInfo trackingInfo) {
    this.trackingInfo = trackingInfo;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
    return json;
  }
}
