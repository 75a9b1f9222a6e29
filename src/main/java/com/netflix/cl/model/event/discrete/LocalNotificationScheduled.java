/*
 * Tracked event for a scheduled local notification, holding an optional duration and payload plus
 * a required creation time; toJSONObject writes duration, payload and createdTime onto the
 * parent's JSON in that order.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class LocalNotificationScheduled extends DiscreteEventTracked {

  private Long duration;
  /**
   * Optional payload, serialized with the JSON-object helper rather than the generic one used for
   * the two Long fields.
   */
  private JSONObject payload;
  private Long createdTime;

  public LocalNotificationScheduled(
      Long duration,
      JSONObject payload,
      @NonNull Long createdTime,
      TrackingInfo trackingInfo) {
    super(trackingInfo);

    // Context Type
    addContextType("LocalNotificationScheduled");

    this.duration = duration;
    this.payload = payload;
    this.createdTime = createdTime;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // duration
    ExtCLUtils.addObjectToJson(json, "duration", duration);

    // payload
    ExtCLUtils.addJsonToJson(json, "payload", payload);

    // createdTime
    ExtCLUtils.addObjectToJson(json, "createdTime", createdTime);

    return json;
  }
}
