/*
 * Tracked event for a push notification received by the client, with an optional duration and a
 * required receivedTime, both added after the DiscreteEventTracked fields when serialized.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Indicates a push notification was received by the client
 */
public class PushNotificationReceived extends DiscreteEventTracked {

  private Long duration;
  private Long receivedTime;

  public PushNotificationReceived(
      Long duration,
      @NonNull Long receivedTime,
      TrackingInfo trackingInfo) {
    super(trackingInfo);

    // Context Type
    addContextType("PushNotificationReceived");

    this.duration = duration;
    this.receivedTime = receivedTime;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // duration
    ExtCLUtils.addObjectToJson(json, "duration", duration);

    // receivedTime
    ExtCLUtils.addObjectToJson(json, "receivedTime", receivedTime);

    return json;
  }
}
