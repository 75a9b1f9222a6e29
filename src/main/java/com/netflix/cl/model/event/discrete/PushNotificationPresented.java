/*
 * Tracked event marking when a push notification was presented; it stores the required
 * presentedTime and writes it under the presentedTime key after the fields added by
 * DiscreteEventTracked.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Indicates a push notification was presented
 */
public class PushNotificationPresented extends DiscreteEventTracked {

  /**
   * Required by the constructor and written through the generic object helper.
   */
  private Long presentedTime;

  public PushNotificationPresented(
      @NonNull Long presentedTime,
      TrackingInfo trackingInfo) {
    super(trackingInfo);

    // Context Type
    addContextType("PushNotificationPresented");

    this.presentedTime = presentedTime;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // presentedTime
    ExtCLUtils.addObjectToJson(json, "presentedTime", presentedTime);

    return json;
  }
}
