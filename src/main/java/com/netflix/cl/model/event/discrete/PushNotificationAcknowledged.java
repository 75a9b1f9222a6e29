package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 *  The basis for push notification interactions that indicate the user is aware of a push notification
 */
public class PushNotificationAcknowledged extends PushNotificationResolved {

  public PushNotificationAcknowledged(
      @NonNull Long resolvedTime,
      TrackingInfo trackingInfo) {
    super(resolvedTime, trackingInfo);

    // Context Type
    addContextType("PushNotificationAcknowledged");
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    // Adds no fields; the extra context type is the only thing that sets this output apart from
    // the parent's.
    return super.toJSONObject();
  }
}
