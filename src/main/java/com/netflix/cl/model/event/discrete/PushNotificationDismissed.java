package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 *  An event to indicate a user dismissed the push notification
 */
public class PushNotificationDismissed extends PushNotificationAcknowledged {

  /**
   * Context types stack from Resolved through Acknowledged to Dismissed, each added after its
   * parent's constructor runs.
   */
  public PushNotificationDismissed(
      @NonNull Long resolvedTime,
      TrackingInfo trackingInfo) {
    super(resolvedTime, trackingInfo);

    // Context Type
    addContextType("PushNotificationDismissed");
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    return super.toJSONObject();
  }
}
