package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 *  The basis for push notification interactions that indicate the user is done with the notification interaction
 */
public abstract class PushNotificationResolved extends DiscreteEventTracked {

  /**
   * Acknowledged and Dismissed add no fields, so resolvedTime is their only value beyond the
   * tracked-event fields.
   */
  private Long resolvedTime;

  public PushNotificationResolved(
      @NonNull Long resolvedTime,
      TrackingInfo trackingInfo) {
    // Abstract, so a subclass is always built, and its context type is added after this one.
    super(trackingInfo);

    // Context Type
    addContextType("PushNotificationResolved");

    this.resolvedTime = resolvedTime;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // resolvedTime
    ExtCLUtils.addObjectToJson(json, "resolvedTime", resolvedTime);

    return json;
  }
}
